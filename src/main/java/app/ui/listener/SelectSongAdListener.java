/*
 * Interstitial listener for SelectSongActivity that starts a fresh interstitial load each time the
 * shown ad is closed. Load success and load failure need no action here.
 */
package app.ui.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import photo.video.memory.maker.editor.mixer.ui.activity.SelectSongActivity;

/**
 * Loads the next interstitial through loadInterstitialAd when onAdClosed fires.
 */
public class SelectSongAdListener extends AdListener {
    public final SelectSongActivity activity;


    public SelectSongAdListener( SelectSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void onAdLoaded() {
    }

}
