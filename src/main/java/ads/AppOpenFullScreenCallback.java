package ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import photo.video.memory.maker.editor.mixer.AppManager;

/**
 * Follows the app open ad on screen: once shown it counts as showing; once dismissed it is let go
 * and the next one is fetched.
 */
public class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppManager appManager;

    public AppOpenFullScreenCallback(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The shown ad is dropped before fetchAd, so the new request starts with no ad held.
        appManager.appOpenAd = null;
        AppManager.isShowingAd = false;
        appManager.fetchAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // isShowingAd is static, so every AppManager shares it.
        AppManager.isShowingAd = true;
    }
}
