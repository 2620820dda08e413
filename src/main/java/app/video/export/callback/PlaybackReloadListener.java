/*
 * Prepared-listener that starts the controller's player by posting a PlayerRefreshTask to the
 * activity's UI thread. Preparing progress is ignored, and errors are only logged.
 */
package app.video.export.callback;

import android.util.Log;

import com.hw.photomovie.PhotoMoviePlayer;

public class PlaybackReloadListener implements PhotoMoviePlayer.OnPreparedListener {
    public final VideoExportController controller;

    public PlaybackReloadListener(VideoExportController videoExportController) {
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
        // A new task is made for each prepare, and it reaches the player through this listener.
        controller.mediaItem.getActivity().runOnUiThread(new PlayerRefreshTask(this));
    }
}
