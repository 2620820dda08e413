/*
 * Checks two start-up behaviours under Robolectric: the splash screen hands over to home only
 * after its delay, and the app-open ad manager fetches, shows and drops ads across foreground
 * changes. The ad test builds an AppManager on the application, then starts the launcher after
 * installing the process lifecycle provider, so foreground and background changes reach the
 * manager. A FakeAd put into manager.appOpenAd acts as an already loaded ad and records where and
 * how often it is shown. A new load is detected by manager.loadCallback becoming a different
 * object.
 */
package photo.video.memory.maker.editor.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;
import photo.video.memory.maker.editor.mixer.ui.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * isShowingAd is static, so it is reset before each test and no earlier value carries over.
     */
    @Before
    public void reset() {
        AppManager.isShowingAd = false;
    }

    @Test
    public void splashHandsOverToHomeAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 4 s nothing has started; after 2 s more home has started, so the delay ends between 4
        // and 6 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appOpenAdIsFetchedWhenNoneHeldAndShownOnceWhenHeld() {
        Application app = RuntimeEnvironment.getApplication();
        // Made before the launcher starts, so the manager is in place for the first foreground
        // event.
        AppManager manager = new AppManager(app);

        // Foreground with nothing held: a load starts.
        ActivityController<SplashActivity> splash = startApp();
        AppOpenAd.AppOpenAdLoadCallback firstLoad = manager.loadCallback;
        assertNotNull(firstLoad);

        // An ad held: no second load, and the next foreground shows it on the current activity.
        FakeAd ad = new FakeAd();
        manager.appOpenAd = ad;
        // With an ad already held, fetchAd keeps the same callback, meaning no new load was
        // started.
        manager.fetchAd();
        assertSame(firstLoad, manager.loadCallback);
        backgroundAndBack(splash);
        assertSame(splash.get(), ad.shownOn);
        assertSame(firstLoad, manager.loadCallback);

        // The SDK's callbacks are called by hand. While isShowingAd is set, the next foreground
        // does not show the ad again, so the count stays at 1.
        ad.callback.onAdShowedFullScreenContent();
        assertTrue(AppManager.isShowingAd);
        backgroundAndBack(splash);
        assertEquals(1, ad.shows);

        // Dismissed: the ad is let go and the next one is fetched.
        ad.callback.onAdDismissedFullScreenContent();
        assertFalse(AppManager.isShowingAd);
        assertNull(manager.appOpenAd);
        assertNotSame(firstLoad, manager.loadCallback);
    }

    /** Installs the manifest's lifecycle provider, as Android does before the first activity, then starts the launcher. */
    private static ActivityController<SplashActivity> startApp() {
        // Without this provider, activity start and stop would not reach the process-wide
        // lifecycle the manager relies on.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private static void backgroundAndBack(ActivityController<SplashActivity> activity) {
        // The process-wide stop is posted with a short delay, so a second of looper time lets it
        // reach the manager before the activity comes back.
        activity.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.start().resume();
    }

    /** An app open ad as a loaded one would be, recording where it is shown. */
    static class FakeAd extends AppOpenAd {
        /**
         * Set by setFullScreenContentCallback; the test uses it to play the SDK's show and dismiss
         * events.
         */
        FullScreenContentCallback callback;
        Activity shownOn;
        int shows;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shownOn = activity;
            // Counts every show call, so a repeated show would be caught.
            shows++;
        }
    }
}
