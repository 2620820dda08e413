/*
 * A polling step that copies the VideoView's current position, in milliseconds, into the seek bar
 * and the elapsed-time label. It then reposts activity.progressUpdater on the activity's handler
 * after 100 ms.
 */
package app.ui.listener;

import android.net.ParseException;
import android.widget.VideoView;

import photo.video.memory.maker.editor.mixer.ui.activity.ShareVideoActivity;

public class VideoProgressUpdater implements Runnable {
    public final ShareVideoActivity activity;
    public VideoProgressUpdater(ShareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoView videoView = activity.videoView;
        // When the view is missing or not playing, the method returns without reposting. This ends
        // the loop until playback is started again.
        if (videoView == null || !videoView.isPlaying()) {
            return;
        }
        int currentPosition = activity.videoView.getCurrentPosition();
        activity.seekBar.setProgress(currentPosition);
        try {
            activity.leftTimeView.setText("" + ShareVideoActivity.formatTime(currentPosition));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        activity.handler.postDelayed(activity.progressUpdater, 100);
    }

}
