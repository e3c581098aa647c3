/*
 * Robolectric tests of MainActivity's Home screen. They cover the menu list, the banner pager and
 * its tab dots, and whether the banner turns pages on its own. They also cover the Academic row's
 * PDF, the toasts for a missing viewer, a missing sheet and a failed request, the toolbar back
 * control, the offline retry view and the loading dialog. The tests share the inherited server
 * field: the failed-request test stops that server and puts a newly started one back in the field
 * before it ends.
 */
package ixnevan.myclg.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import dmax.dialog.SpotsDialog;
import ixnevan.myclg.activity.MainActivity;
import ixnevan.myclg.utils.WrapContentViewPager;
import sgdtp.myclg.R;

public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsMenuBannerAndTitle() throws Exception {
        MainActivity activity = startMain();
        assertEquals("Lakeview Institute", title(activity));
        ListView list = activity.findViewById(R.id.listView_home);
        // Home has 12 rows; the next two checks pin the first row (0) and the last row (11), so
        // adding a row or reordering the rows breaks this test.
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("Daily News", rowText(list, 0));
        assertEquals("Assignment New", rowText(list, 11));
        final WrapContentViewPager banner = activity.findViewById(R.id.pageIndicatorView);
        // The banner pager has three pages and the TabLayout has one tab per page, so both counts
        // must change together.
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        // The test never swipes, so this wait ends only if the banner moves to page 1 by itself.
        waitFor(() -> banner.getCurrentItem() == 1);
    }

    @Test
    public void bannerStopsMovingOnceHomeIsLeft() throws Exception {
        MainActivity activity = startMain();
        WrapContentViewPager banner = activity.findViewById(R.id.pageIndicatorView);
        // Opening Daily News (row 0) and waiting for its list takes Home off screen before the
        // banner page is sampled.
        tapRow(activity, 0);
        loadedList(activity);
        int page = banner.getCurrentItem();
        // The test waits 3.5 s of wall time; an unchanged page afterwards shows that nothing keeps
        // advancing the banner once Home is left.
        long end = System.currentTimeMillis() + 3500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(page, banner.getCurrentItem());
    }

    @Test
    public void academicRowOpensTheFirstAcadmicPdf() throws Exception {
        MainActivity activity = startMain();
        // Row 2 is the Academic entry, and the expected URL is the first PDF of the sample Acadmic
        // sheet.
        assertRowOpensPdf(activity, 2, "https://college.example/pdf/academic-calendar-2024-25.pdf");
    }

    @Test
    public void pdfThatNoAppTakesShowsAToast() throws Exception {
        MainActivity activity = startMain();
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves an intent, so the PDF intent reaches the app's no-viewer branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapRow(activity, 2);
        assertEquals("No PDF Viewer Installed", toast());
    }

    @Test
    public void academicRowWithoutItsPdfShowsTryAgain() throws Exception {
        // Removing the Academic tab's CSV from the copied sheets before the activity starts makes
        // the lookup for that tab fail.
        Files.delete(copySheets().resolve("YOUR_SHEET_ID/Acadmic.csv"));
        // The activity is built directly so that this test can wait both for HomeFragment's
        // homeAdapter and for the try-again toast that the failed load shows.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String tryAgain = activity.getString(R.string.try_again);
        waitFor(() -> current(activity) instanceof HomeFragment && ((HomeFragment) current(activity)).homeAdapter != null
                && tryAgain.equals(toast()));
        // Clearing the recorded toasts means the next toast() can only come from the tap below,
        // not from start-up.
        ShadowToast.reset();
        tapRow(activity, 2);
        assertEquals(tryAgain, toast());
        // The tap must not start any activity, so no PDF intent goes out without its sheet.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backControlReturnsFromAnInnerScreenAndLeavesHome() throws Exception {
        MainActivity activity = startMain();
        tapRow(activity, 0);
        assertTrue(current(activity) instanceof DailyNewsFragment);
        // The toolbar image acts as back: the first click pops Daily News to Home, and the second
        // click on Home finishes the activity.
        activity.findViewById(R.id.toolbar_image).performClick();
        waitFor(() -> current(activity) instanceof HomeFragment && current(activity).isVisible());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.toolbar_image).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineRetryShowsTheCheckViewAndOnlineRetryReloads() throws Exception {
        MainActivity activity = startMain();
        final ListView list = activity.findViewById(R.id.listView_home);
        View check = activity.findViewById(R.id.include_internet_check);
        // Offline, retry must show the include_internet_check view instead of loading.
        setOnline(false);
        activity.findViewById(R.id.retry_button).performClick();
        assertEquals(View.VISIBLE, check.getVisibility());
        setOnline(true);
        // Dropping the adapter means the wait at the end can pass only after the online retry sets
        // a fresh adapter with all 12 rows.
        list.setAdapter(null);
        activity.findViewById(R.id.retry_button).performClick();
        assertEquals(View.GONE, check.getVisibility());
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
    }

    @Test
    public void loadingDialogShowsWhileALoadRuns() throws Exception {
        MainActivity activity = startMain();
        tapRow(activity, 0);
        // The cast fails if the latest dialog is not a SpotsDialog; it must be showing while the
        // Daily News load runs and hidden once the list has loaded.
        final SpotsDialog dialog = (SpotsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        loadedList(activity);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedRequestKeepsHomeUpWithAToast() throws Exception {
        // The server is stopped before MainActivity is built, so every request made at start-up
        // fails.
        server.stop();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test waits until exactly three toasts have been shown, then checks the text of the
        // latest one.
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("Failed, Please try again", toast());
        assertTrue(current(activity) instanceof HomeFragment);
        assertFalse(activity.isFinishing());
        // A running server is put back in the shared field for the tests that follow.
        server = standin.SheetServer.start();
    }
}
