/*
 * Robolectric tests that open each Home row and check the screen behind it. Row indexes used here:
 * 0 Daily News, 1 Examination, 3 Scholarship, 4 Gallery, 5 Assignment, 6 TPO, 7 Contact, 8
 * Newsletter, 9 Sports, 10 Media, 11 Assignment New. List screens go through assertPdfScreen, and
 * the newsletter-style grids go through openEachItem. Other tests check department assignments,
 * Picasso images on recycled rows, the Gallery pager and tabs that are missing or empty.
 */
package ixnevan.myclg.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import ixnevan.myclg.activity.MainActivity;
import ixnevan.myclg.adapter.ChemicalAdapter;
import ixnevan.myclg.adapter.CivilAdapter;
import ixnevan.myclg.adapter.ComputerAdapter;
import ixnevan.myclg.adapter.DailyNewsAdapter;
import ixnevan.myclg.adapter.ElectricalAdapter;
import ixnevan.myclg.adapter.ExaminationAdapter;
import ixnevan.myclg.adapter.MechanicalAdapter;
import ixnevan.myclg.adapter.NewAdapter;
import ixnevan.myclg.adapter.ScholarshipAdapter;
import ixnevan.myclg.adapter.TpoAdapter;
import sgdtp.myclg.R;

public class ScreensTest extends AppTestBase {

    /** Opens a Home row and checks its screen, its title, its first sheet row and that row's PDF. */
    private static void assertPdfScreen(int homeRow, Class<? extends Fragment> screen, String title,
                                        Class<?> adapter, String firstRow, String pdf) throws Exception {
        // Each check compares exact classes, so a subclass screen or adapter fails the test; the
        // PDF is always checked on the screen's first row.
        MainActivity activity = startMain();
        tapRow(activity, homeRow);
        assertEquals(screen, current(activity).getClass());
        assertEquals(title, title(activity));
        ListView list = loadedList(activity);
        assertEquals(adapter, list.getAdapter().getClass());
        assertEquals(firstRow, rowText(list, 0));
        assertRowOpensPdf(activity, 0, pdf);
    }

    @Test
    public void dailyNews() throws Exception {
        // Row 0 must open DailyNewsFragment titled "Daily News", with its first sheet row and that
        // row's PDF.
        assertPdfScreen(0, DailyNewsFragment.class, "Daily News", DailyNewsAdapter.class,
                "Annual sports meet from 12 March", "https://college.example/pdf/news-sports-meet.pdf");
    }

    @Test
    public void examination() throws Exception {
        assertPdfScreen(1, ExaminationPdfFragment.class, "Examination", ExaminationAdapter.class,
                "Mid-term timetable", "https://college.example/pdf/mid-term-timetable.pdf");
    }

    @Test
    public void scholarship() throws Exception {
        assertPdfScreen(3, ScholershipPdfFragment.class, "Scholership", ScholarshipAdapter.class,
                "Merit scholarship application form", "https://college.example/pdf/merit-scholarship-form.pdf");
    }

    @Test
    public void tpo() throws Exception {
        // TPO sits at Home row 6, after the Gallery (4) and Assignment (5) rows.
        assertPdfScreen(6, TPOFragment.class, "TPO", TpoAdapter.class,
                "Campus placement drive schedule", "https://college.example/pdf/tpo-placement-drive.pdf");
    }

    @Test
    public void assignmentNew() throws Exception {
        assertPdfScreen(11, NewFragment.class, "Assignment New", NewAdapter.class,
                "Engineering mathematics assignment 1", "https://college.example/pdf/maths-assignment-1.pdf");
    }

    @Test
    public void assignmentsByDepartment() throws Exception {
        MainActivity activity = startMain();
        tapRow(activity, 5);
        assertTrue(current(activity) instanceof AssignmentFragment);
        ListView departments = loadedList(activity);
        // The department list has five rows starting with Civil; the three lists below follow that
        // row order, so index i pairs each row with its screen, adapter and PDF name.
        assertEquals(5, departments.getAdapter().getCount());
        assertEquals("Civil", rowText(departments, 0));
        List<Class<?>> screens = Arrays.asList(CivilDeptFragment.class, ChemicalDeptFragment.class,
                ComputerDeptFragment.class, ElectricalDeptFragment.class, MechanicalDeptFragment.class);
        List<Class<?>> adapters = Arrays.asList(CivilAdapter.class, ChemicalAdapter.class,
                ComputerAdapter.class, ElectricalAdapter.class, MechanicalAdapter.class);
        List<String> pdfs = Arrays.asList("ce-surveying-1", "ch-mass-transfer-1", "co-data-structures-1",
                "ee-electrical-machines-1", "me-thermodynamics-1");
        for (int i = 0; i < 5; i++) {
            // On later passes the department list is shown again after the back click, so the test
            // waits for it to be loaded before tapping.
            loadedList(activity);
            tapRow(activity, i);
            assertEquals(screens.get(i), current(activity).getClass());
            assertEquals(adapters.get(i), loadedList(activity).getAdapter().getClass());
            assertRowOpensPdf(activity, 0, "https://college.example/pdf/" + pdfs.get(i) + ".pdf");
            // Toolbar back pops the department screen; executing the pending transactions makes
            // the pop finish before the AssignmentFragment check.
            activity.findViewById(R.id.toolbar_image).performClick();
            activity.getSupportFragmentManager().executePendingTransactions();
            assertTrue(current(activity) instanceof AssignmentFragment);
        }
    }

    @Test
    public void recycledDepartmentRowKeepsItsNewImage() throws Exception {
        MainActivity activity = startMain();
        tapRow(activity, 5);
        ListView list = loadedList(activity);
        // Row 1's image is in Picasso's memory when the row is recycled; row 0's is not.
        View loaded = list.getAdapter().getView(1, null, list);
        waitFor(() -> loaded.findViewById(R.id.recepies_list_loader).getVisibility() == View.GONE);
        String civil = "https://script.google.com/images/dept_civil.png";
        // Removing Civil's image from memory means row 0's request, made next, cannot complete at
        // once and stays pending.
        Picasso.with(activity).invalidate(civil);
        View row = list.getAdapter().getView(0, null, list);
        // The row 0 view is rebound to row 1, whose image is cached and shown at once; this bitmap
        // is the one that must stay.
        list.getAdapter().getView(1, row, list);
        ImageView image = row.findViewById(R.id.image_home);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Row 0's image loaded elsewhere: a request of row 0 still alive answers with it.
        ImageView other = new ImageView(activity);
        // Loading the Civil URL into a separate ImageView completes the same image elsewhere;
        // idling the main looper then runs any callbacks still tied to row 0's old request.
        Picasso.with(activity).load(civil).into(other);
        waitFor(() -> other.getDrawable() != null);
        shadowOf(getMainLooper()).idle();
        // The same bitmap must still be shown, so the finished row 0 request has not overwritten
        // the recycled row.
        assertSame(shown, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void galleryGridOpensTheSwipeablePagerAndCloseReturns() throws Exception {
        MainActivity activity = startMain();
        tapRow(activity, 4);
        final RecyclerView grid = current(activity).getView().findViewById(R.id.event_photos);
        // The wait needs both the adapter and a laid-out holder at position 1 before a click can
        // be sent to it.
        waitFor(() -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(1) != null);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Tapping grid item 1 must open the full-screen pager on page 1 of the same 4 photos.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(current(activity) instanceof FullScreenViewPagerImageFragment);
        ViewPager pager = current(activity).getView().findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Paging programmatically stands in for a swipe; the close button must then return to
        // GalleryFragment.
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
        current(activity).getView().findViewById(R.id.btnClose).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(current(activity) instanceof GalleryFragment);
    }

    @Test
    public void galleryOfflineShowsRetryThatLoadsOnceOnline() throws Exception {
        MainActivity activity = startMain();
        // Going offline before the tap makes Gallery show its internet-check view; after going
        // online, retry hides that view and loads all 4 photos.
        setOnline(false);
        tapRow(activity, 4);
        View root = current(activity).getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.include_internet_check).getVisibility());
        final RecyclerView grid = root.findViewById(R.id.event_photos);
        setOnline(true);
        root.findViewById(R.id.retry_button).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.include_internet_check).getVisibility());
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
    }

    @Test
    public void contactPage() throws Exception {
        MainActivity activity = startMain();
        tapRow(activity, 7);
        assertTrue(current(activity) instanceof ContactPageFragment);
        assertEquals("Contact Us", title(activity));
    }

    @Test
    public void media() throws Exception {
        MainActivity activity = startMain();
        tapRow(activity, 10);
        assertTrue(current(activity) instanceof MediaFragment);
        assertEquals("Media", title(activity));
    }

    /** Taps each item of the screen's grid and returns to it, collecting the titles opened. */
    private static List<String> openEachItem(MainActivity activity, int count) throws Exception {
        String[] opened = new String[count];
        for (int i = 0; i < count; i++) {
            // The grid is looked up again on each pass, because going back can give the screen a
            // new view.
            final RecyclerView grid = current(activity).getView().findViewById(R.id.rv_list_items);
            final int item = i;
            waitFor(() -> grid.findViewHolderForAdapterPosition(item) != null);
            assertEquals(count, grid.getAdapter().getItemCount());
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            shadowOf(getMainLooper()).idle();
            // The title is read while the opened item is showing; onBackPressed then returns to
            // the grid, and idling lets that transaction finish.
            opened[i] = title(activity);
            activity.onBackPressed();
            shadowOf(getMainLooper()).idle();
        }
        return Arrays.asList(opened);
    }

    @Test
    public void newsletterOpensTheNewsletters() throws Exception {
        MainActivity activity = startMain();
        tapRow(activity, 8);
        assertTrue(current(activity) instanceof NewsletterFragment);
        // Items 3 and 4 both open a screen titled "NewsLetter Third".
        assertEquals(Arrays.asList("NewsLetter First", "NewsLetter Second", "NewsLetter Third", "NewsLetter Third"),
                openEachItem(activity, 4));
    }

    @Test
    public void newsletterOfflineShowsAToast() throws Exception {
        MainActivity activity = startMain();
        tapRow(activity, 8);
        // The network is dropped after the screen has loaded, so the grid exists, and a tap gives
        // the connection toast instead of opening a newsletter.
        setOnline(false);
        final RecyclerView grid = current(activity).getView().findViewById(R.id.rv_list_items);
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Please check your internet connection", toast());
        assertTrue(current(activity) instanceof NewsletterFragment);
    }

    @Test
    public void sportsOpensTheNewsletters() throws Exception {
        MainActivity activity = startMain();
        tapRow(activity, 9);
        assertTrue(current(activity) instanceof SportsFragment);
        // Sports has three items, and they open the same first three newsletter titles as the
        // Newsletter screen.
        assertEquals(Arrays.asList("NewsLetter First", "NewsLetter Second", "NewsLetter Third"),
                openEachItem(activity, 3));
    }

    @Test
    public void missingOrEmptyTabKeepsTheScreenWithTheTryAgainToast() throws Exception {
        // The sample sheets without the DailyNews tab and with an Examination tab of no rows.
        Path sheets = copySheets();
        // A missing DailyNews tab gets the sheet server's 404 error, while a header-only
        // Examination file gives an array with no rows; both must end in the try-again toast.
        Files.delete(sheets.resolve("DAILY_NEWS_SHEET_ID_PLACEHOLDER/DailyNews.csv"));
        Files.write(sheets.resolve("EXAMINATION_SHEET_ID_PLACEHOLDER/Examination.csv"), "title,pdf\n".getBytes());
        MainActivity activity = startMain();
        String tryAgain = activity.getString(R.string.try_again);
        for (int row : new int[]{0, 1}) {
            // After the first pass, Home comes back through onBackPressed, so the list is awaited
            // before each tap.
            loadedList(activity);
            tapRow(activity, row);
            final ListView list = current(activity).getView().findViewById(R.id.listView_home);
            waitFor(() -> tryAgain.equals(toast()));
            // A failed or empty load must leave the list with no adapter at all.
            assertNull(list.getAdapter());
            activity.onBackPressed();
            shadowOf(getMainLooper()).idle();
            // Clearing toasts stops the next pass's wait from matching the try-again toast left by
            // this pass.
            ShadowToast.reset();
        }
    }
}
