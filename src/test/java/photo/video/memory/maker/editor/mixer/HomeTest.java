/*
 * Robolectric tests that start a local SiteServer, point AppSettings.siteBaseUrl at it, and drive
 * FirstActivity, ExitActivity and Activity_Policy. Store links are checked by registering a
 * resolver for each expected view URI with handle, then reading the data of the next started
 * activity. The promoted-app grids fill from a background fetch, so idleUntil polls for them. One
 * case removes the active network and checks the hidden links, the alert and the toast.
 */
package photo.video.memory.maker.editor.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.store.AppSettings;
import app.data.store.MediaItem;
import photo.video.memory.maker.editor.mixer.ui.activity.Activity_Policy;
import photo.video.memory.maker.editor.mixer.ui.activity.ExitActivity;
import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;
import site.SiteServer;

/** Home screen, rate, exit screen and privacy page against the loopback site. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * This app's package, expected in both rate links.
     */
    private static final String SELF = "photo.video.memory.maker.editor.mixer";
    private final SiteServer server = new SiteServer();
    private ShadowApplication app;

    @Before
    public void setUp() throws IOException {
        // Each test gets a fresh server, and the app fetches from the base URL it returns.
        AppSettings.siteBaseUrl = server.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // startActivity throws ActivityNotFoundException when nothing handles the intent.
        app.checkActivities(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsPromotedAppsAndTileOpensStore() throws Exception {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The grid is looked up again after the wait, since the wait ends only once it exists.
        idleUntil(() -> home.findViewById(R.id.bottom_gridview) != null);
        GridView grid = home.findViewById(R.id.bottom_gridview);
        // Every server app but this one, each once, in shuffled order.
        assertEquals(Arrays.asList("com.samplepublisher.collage", "com.samplepublisher.cutter",
                "com.samplepublisher.frames"), sortedPackages(grid.getAdapter()));

        // The item is read from the adapter after the shuffle, so the test follows whatever landed
        // at position 1.
        MediaItem item = (MediaItem) grid.getAdapter().getItem(1);
        // Without this registration, starting the market intent would throw.
        handle("market://details?id=" + item.path);
        tapTile(grid, 1);
        // The confirm dialog's title is the tapped app's name.
        assertEquals(item.name, ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        clickYes();
        assertEquals("market://details?id=" + item.path, nextStartedUri());

        item = (MediaItem) grid.getAdapter().getItem(2);
        // No market URI is registered for this item's package, and the test expects the web store
        // link instead.
        handle("http://play.google.com/store/apps/details?id=" + item.path);
        tapTile(grid, 2);
        clickYes();
        assertEquals("http://play.google.com/store/apps/details?id=" + item.path, nextStartedUri());

        home.findViewById(R.id.ad_txt).performClick();
        assertEquals(Activity_Policy.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Only the https link is handled at first; once the market link is handled too, the test
        // expects market.
        handle("https://play.google.com/store/apps/details?id=" + SELF);
        home.findViewById(R.id.iv_rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + SELF, nextStartedUri());

        handle("market://details?id=" + SELF);
        home.findViewById(R.id.iv_rate).performClick();
        assertEquals("market://details?id=" + SELF, nextStartedUri());
    }

    @Test
    public void backOnHomeOpensExitScreen() {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Back both starts the exit screen and finishes home.
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitScreenShowsAppsAndNoReturnsHome() throws Exception {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        GridView grid = exit.findViewById(R.id.gvAppList);
        // Waits on the adapter, since the grid itself is in the layout from the start.
        idleUntil(() -> grid.getAdapter() != null);
        assertEquals(Arrays.asList("com.samplepublisher.frames", "com.samplepublisher.slideshow"),
                sortedPackages(grid.getAdapter()));

        MediaItem item = (MediaItem) grid.getAdapter().getItem(0);
        handle("market://details?id=" + item.path);
        // The exit grid is clicked as a grid item, unlike the home tiles, where the test clicks
        // the inner view.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // A framework AlertDialog here, where clickYes uses the androidx one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + item.path, nextStartedUri());

        exit.findViewById(R.id.btnNo).performClick();
        assertEquals(FirstActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void privacyPageLoadsSitePageAndBackCloses() {
        Activity_Policy policy = Robolectric.buildActivity(Activity_Policy.class).setup().get();
        WebView webView = policy.findViewById(R.id.webView);
        assertEquals(AppSettings.siteBaseUrl + "SampleStudio/VideoPrivacy/app_privacy.html",
                shadowOf(webView).getLastLoadedUrl());
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void offlineScreensHideLinksAlertAndToast() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is how these screens are made to see no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.link_layout).getVisibility());

        Robolectric.buildActivity(ExitActivity.class).setup();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
        // The positive button is expected to dismiss the alert.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());

        Robolectric.buildActivity(Activity_Policy.class).setup();
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    private void handle(String uri) {
        // The resolver gets a made-up store activity, so the package and class names matter only
        // as a match target.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store.app";
        info.activityInfo.name = "store.app.ViewActivity";
        // Registers the match for a view intent with exactly this URI, so starting that intent
        // resolves instead of throwing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    private static void tapTile(GridView grid, int position) {
        // Builds a fresh item view and clicks its app_lay child.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.app_lay).performClick();
    }

    private static void clickYes() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets posted work run so the started activity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStartedUri() {
        // Takes the next started intent off the queue, so calls must follow the order of the
        // starts.
        return app.getNextStartedActivity().getDataString();
    }

    private static List<String> sortedPackages(ListAdapter adapter) {
        List<String> packages = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            packages.add(((MediaItem) adapter.getItem(i)).path);
        }
        // Sorted so the check does not depend on the shuffled order.
        Collections.sort(packages);
        return packages;
    }

    /** Lets the background fetch run and the main looper deliver its result. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of a 50 ms sleep plus 50 ms of looper time, about 15 s of wall time.
        // The sleep lets the fetch thread run, and the idle delivers its posted result.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Fails the test if the condition never held within the rounds.
        assertTrue(done.getAsBoolean());
    }
}
