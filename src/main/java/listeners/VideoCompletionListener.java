package listeners;

import android.media.MediaPlayer;
import android.view.View;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.ShareCreationVideoActivity;

/**
 * At the end of the video: the thumbnail, the play icon and position zero come back, and the
 * progress updates stop.
 */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ShareCreationVideoActivity activity;

    public VideoCompletionListener(ShareCreationVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The background is put back over the video, so the thumbnail shows until the next play.
        activity.videoView.setBackground(activity.thumb);
        activity.playButton.setVisibility(View.VISIBLE);
        activity.playButton.setImageResource(R.drawable.ic_play);
        // Zero matches what VideoPreparedListener sets.
        activity.seekBar.setProgress(0);
        activity.currentTimeText.setText("00:00");
        // Stopping the updates keeps the runnable from moving the bar off zero again.
        activity.progressHandler.removeCallbacks(activity.progressRunnable);
    }
}
