/*
 * Shows a full-screen app-open ad each time the whole app returns to the foreground, using the
 * Google Mobile Ads SDK. The activity lifecycle callbacks keep `currentActivity` pointing at the
 * latest started or resumed activity. The process-wide ON_START event then either shows the cached
 * `appOpenAd` on that activity or, if nothing is cached or an ad is already on screen, starts a
 * new load. `fetchAd` and `onStart` share the cached ad: a successful load stores it, and
 * `onStart` reads it.
 */
package photo.video.memory.maker.editor.mixer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback;

import ads.AppOpenFullScreenCallback;

public class AppManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so every `AppManager` instance sees the same flag. Nothing in this class sets it to
     * true; `onStart` only reads it to avoid stacking a second ad over one already showing.
     */
    public static boolean isShowingAd = false;
    /**
     * Holds at most one loaded ad. While it is non-null, `fetchAd` returns at once instead of
     * loading another.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAdLoadCallback loadCallback;
    public final Application application;
    public Activity currentActivity;

    /**
     * Registering in the constructor means the manager receives callbacks for every activity and
     * for process start from creation onward.
     */
    public AppManager(Application myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        // `ProcessLifecycleOwner` reports ON_START for the app as a whole, not for each activity,
        // so switching between the app's own activities does not trigger an ad.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void fetchAd() {
        if (appOpenAd != null) {
            return;
        }
        loadCallback =
                new AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppManager.this.appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                application,
                application.getResources().getString(R.string.google_open_id),
                request,
                loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenFullScreenCallback fullScreenContentCallback =
                    new AppOpenFullScreenCallback(this);

            this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            this.appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Called even while an ad is showing, but `fetchAd` returns early if an ad is still
            // cached.
            fetchAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears the reference on any destroyed activity, not only the current one, so a show
        // right afterward has no activity until the next start or resume.
        currentActivity = null;
    }
}
