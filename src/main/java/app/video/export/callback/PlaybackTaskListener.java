/*
 * Prepared-listener that buildVideoFromPaths installs when it reloads an existing player. After
 * preparation it posts a PlayerRefreshTaskAlt to the UI thread to start playback; errors are only
 * logged.
 */
package app.video.export.callback;

import android.util.Log;

import com.hw.photomovie.PhotoMoviePlayer;

public class PlaybackTaskListener implements PhotoMoviePlayer.OnPreparedListener {
    public final VideoExportController controller;

    public PlaybackTaskListener(VideoExportController videoExportController) {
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
        controller.mediaItem.getActivity().runOnUiThread(new PlayerRefreshTaskAlt(this));
    }
}
