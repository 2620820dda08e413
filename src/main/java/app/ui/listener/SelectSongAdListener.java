package app.ui.listener;

import c.d.b.a.a.c_2;

import photo.video.memory.maker.editor.mixer.ui.activity.SelectSongActivity;

/**
 * Loads the next interstitial through loadInterstitialAd when I() fires.
 */
public class SelectSongAdListener extends c_2 {
    public final SelectSongActivity activity;


    public SelectSongAdListener( SelectSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void I() {
        activity.loadInterstitialAd();
    }

    @Override
    public void b( int errorCode) {
    }

    @Override
    public void L () {
    }

}
