package app.video.export.callback;

import android.util.Log;

public class PlaybackTaskListener implements c.e.a.i_2.a_2 {
    public final VideoExportController controller;

    public PlaybackTaskListener(VideoExportController videoExportController) {
        this.controller = videoExportController;
    }

    @Override
    public void a(c.e.a.i_2 moviePlayer){
        // Only logs; the player is left as is.
        Log.i("onPrepare", "onPrepare error");
    }
    @Override
    public void a(c.e.a.i_2 moviePlayer, float f) {

    }


    @Override
    public void a(c.e.a.i_2 moviePlayer, int i, int i2) {
        // Refresh is posted to the UI thread because the callback thread is not guaranteed.
        controller.mediaItem.getActivity().runOnUiThread(new PlayerRefreshTaskAlt(this));
    }
}
