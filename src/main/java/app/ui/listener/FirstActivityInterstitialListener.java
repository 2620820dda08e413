package app.ui.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;

/**
 * Ad callback for the first screen; only onAdClosed acts, loading the next interstitial, while
 * onAdLoaded and onAdFailedToLoad do nothing.
 */
public class FirstActivityInterstitialListener extends AdListener {
    public final FirstActivity activity;

    public FirstActivityInterstitialListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // A new interstitial is requested only after one closes, so a failed load is not retried
        // here.
        FirstActivity.requestNewInterstitial(activity);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
