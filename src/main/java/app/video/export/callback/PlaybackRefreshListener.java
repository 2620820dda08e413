package app.video.export.callback;

import android.util.Log;

public class PlaybackRefreshListener implements c.e.a.i_2.a_2 {
    public final VideoExportController controller;

    public PlaybackRefreshListener(VideoExportController videoExportController) {
        this.controller = videoExportController;
    }

    @Override
    public void a(c.e.a.i_2 moviePlayer){
        // Only logs; no recovery is attempted.
        Log.i("onPrepare", "onPrepare error");
    }

    @Override
    public void a(c.e.a.i_2 moviePlayer, float f) {

    }

    @Override
    public void a(c.e.a.i_2 moviePlayer, int i, int i2) {

        // Same UI-thread refresh as the named task classes, written inline.
        controller.mediaItem.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                controller.player.h();
            }
        });
    }
}
