package listeners;

import android.media.MediaPlayer;
import android.view.View;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.ShareCreationVideoActivity;

/**
 * Once the video is ready: shows its first frames, the play icon, and sets the seek bar range and
 * the duration label in milliseconds.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ShareCreationVideoActivity activity;

    public VideoPreparedListener(ShareCreationVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Seeks 200 ms in so that a frame is drawn while the video is paused.
        activity.videoView.seekTo(200);
        activity.playButton.setVisibility(View.VISIBLE);
        activity.playButton.setImageResource(R.drawable.ic_play);
        activity.seekBar.setProgress(0);
        activity.currentTimeText.setText("00:00");
        // getDuration returns -1 when no duration is known.
        int duration = mediaPlayer.getDuration();
        // The bar counts milliseconds, so it takes player positions as they are.
        activity.seekBar.setMax(duration);
        activity.durationText.setText(ShareCreationVideoActivity.formatTime(duration));
    }
}
