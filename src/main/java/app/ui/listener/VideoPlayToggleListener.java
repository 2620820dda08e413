/*
 * Toggles playback of the share screen's VideoView on click and keeps the play button and progress
 * polling in step. Pausing shows the play icon and removes the pending progressUpdater. Starting
 * hides the button and schedules progressUpdater after 100 ms. A null VideoView makes the click do
 * nothing.
 */
package app.ui.listener;

import android.view.View;
import android.widget.VideoView;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.ShareVideoActivity;

public class VideoPlayToggleListener implements View.OnClickListener {
    public final ShareVideoActivity activity;

    public VideoPlayToggleListener(ShareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoView videoView = activity.videoView;
        if (videoView == null) {
            return;
        }

        if (videoView.isPlaying()) {
            activity.videoView.pause();
            activity.previewButton.setVisibility(View.VISIBLE);
            activity.previewButton.setImageResource(R.drawable.ic_play);
            activity.handler.removeCallbacks(activity.progressUpdater);
        } else {
            activity.videoView.start();
            // Any background is cleared so that it does not cover the video frames.
            activity.videoView.setBackground(null);
            activity.previewButton.setVisibility(View.GONE);
            activity.handler.postDelayed(activity.progressUpdater, 100);
        }
    }

}
