package app.video.export.callback;

import android.util.Log;

public class PlaybackReloadListener implements c.e.a.i_2.a_2 {
    public final VideoExportController controller;

    public PlaybackReloadListener(VideoExportController videoExportController) {
        this.controller = videoExportController;
    }

    @Override
    public void a(c.e.a.i_2 moviePlayer){
        // Only logs; the player is not reset here.
        Log.i("onPrepare", "onPrepare error");
    }
    @Override
    public void a(c.e.a.i_2 moviePlayer, float f) {

    }


    @Override
    public void a(c.e.a.i_2 moviePlayer, int i, int i2) {
        // The player callback may arrive off the main thread, so the refresh is posted to the UI
        // thread.
        controller.mediaItem.getActivity().runOnUiThread(new PlayerRefreshTask(this));
    }
}
