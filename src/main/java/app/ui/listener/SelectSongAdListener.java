package app.ui.listener;

import c.d.b.a.a.c_2;

import photo.video.memory.maker.editor.mixer.ui.activity.SelectSongActivity;

/**
 * Continues the song flow through continueAfterAd when I() fires.
 */
public class SelectSongAdListener extends c_2 {
    public final SelectSongActivity activity;


    public SelectSongAdListener( SelectSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void I() {
        SelectSongActivity.continueAfterAd(activity);
    }

    @Override
    public void b( int errorCode) {
    }

    @Override
    public void L () {
    }

}
