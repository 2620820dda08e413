/*
 * Prepared-listener that applyTransition installs on the controller's player. Once the rebuilt
 * movie is prepared, it starts playback on the activity's UI thread. Errors are only logged, and
 * preparing progress is ignored.
 */
package app.video.export.callback;

import android.util.Log;

import com.hw.photomovie.PhotoMoviePlayer;

public class PlaybackRefreshListener implements PhotoMoviePlayer.OnPreparedListener {
    public final VideoExportController controller;

    public PlaybackRefreshListener(VideoExportController videoExportController) {
        this.controller = videoExportController;
    }

    @Override
    public void onError(PhotoMoviePlayer moviePlayer){
        Log.i("onPrepare", "onPrepare error");
    }

    @Override
    public void onPreparing(PhotoMoviePlayer moviePlayer, float f) {

    }

    @Override
    public void onPrepared(PhotoMoviePlayer moviePlayer, int i, int i2) {

        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise.
        controller.mediaItem.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                controller.player.start();
            }
        });
    }
}
