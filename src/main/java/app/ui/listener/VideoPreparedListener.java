/*
 * Once the video is prepared, it seeks to 200 ms, shows the play button and resets the seek bar
 * and elapsed-time label. It then sizes the seek bar to the video's duration in milliseconds,
 * which rightTimeView shows.
 */
package app.ui.listener;

import android.media.MediaPlayer;
import android.view.View;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.ShareVideoActivity;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ShareVideoActivity activity;

    public VideoPreparedListener(ShareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

        activity.videoView.seekTo(200);
        activity.previewButton.setVisibility(View.VISIBLE);
        activity.previewButton.setImageResource(R.drawable.ic_play);
        activity.seekBar.setProgress(0);
        activity.leftTimeView.setText("00:00");

        // playbackPosition holds the total duration here, so the seek bar's range is in the same
        // milliseconds as getCurrentPosition.
        activity.playbackPosition = mediaPlayer.getDuration();
        activity.seekBar.setMax(activity.playbackPosition);
        // If formatting fails, the duration label is left as it was.
        try {
            activity.rightTimeView.setText("" + ShareVideoActivity.formatTime(activity.playbackPosition));
        } catch (Exception e) {
        }
    }

}
