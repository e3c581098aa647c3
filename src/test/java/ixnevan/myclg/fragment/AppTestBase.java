package ixnevan.myclg.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import ixnevan.myclg.activity.MainActivity;
import sgdtp.myclg.R;
import standin.SheetServer;

/**
 * Shared set-up: the sheet stand-in on this machine, Retrofit answering on the main thread as on a
 * device, a paused Choreographer (SpotsDialog animates forever), and bounded waits.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected SheetServer server;
    private String vmName;
    private String sheetsDir;
    private NetworkInfo network;

    @Before
    public void startStandIn() throws Exception {
        ShadowChoreographer.setPaused(true);
        vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        sheetsDir = System.getProperty("standin.dir");
        server = SheetServer.start();
        network = connectivity().getActiveNetworkInfo();
    }

    @After
    public void stopStandIn() {
        server.stop();
        System.setProperty("java.vm.name", vmName);
        System.setProperty("standin.dir", sheetsDir);
    }

    /** Serves a copy of the sample sheets from here on and returns its sheets folder, to change. */
    protected Path copySheets() throws Exception {
        Path from = Paths.get(sheetsDir);
        Path copy = Files.createTempDirectory("standin");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, copy.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        System.setProperty("standin.dir", copy.toString());
        server.stop();
        server = SheetServer.start();
        return copy.resolve("sheets");
    }

    /** Runs the main looper and lets network threads answer until done, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    protected void setOnline(boolean online) {
        shadowOf(connectivity()).setActiveNetworkInfo(online ? network : null);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** MainActivity with Home's three loads answered. */
    protected static MainActivity startMain() throws InterruptedException {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> current(activity) instanceof HomeFragment && ((HomeFragment) current(activity)).homeAdapter != null
                && ((HomeFragment) current(activity)).bannerData != null && ((HomeFragment) current(activity)).pdfUrlSingle != null);
        return activity;
    }

    protected static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    protected static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** Taps a row of the list on screen; the screen it opens is created, its load not yet answered. */
    protected static void tapRow(MainActivity activity, int position) {
        ListView list = current(activity).getView().findViewById(R.id.listView_home);
        list.performItemClick(null, position, 0);
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    /** The list of the screen on top, once its load is answered. */
    protected static ListView loadedList(MainActivity activity) throws InterruptedException {
        final ListView list = current(activity).getView().findViewById(R.id.listView_home);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    protected static String rowText(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txt_home)).getText().toString();
    }

    /** Taps a row and checks that it opens its PDF in a viewer. */
    protected static void assertRowOpensPdf(MainActivity activity, int position, String pdf) {
        tapRow(activity, position);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(pdf, intent.getDataString());
        assertEquals("application/pdf", intent.getType());
    }
}
