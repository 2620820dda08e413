package listeners;

import android.media.MediaPlayer;
import android.widget.Toast;

import photo.video.memory.maker.editor.mixer.ui.activity.ShareCreationVideoActivity;

/**
 * A video the player cannot play: tells the user and stops the progress updates. Returning true
 * keeps the player's own dialog and the completion listener from running.
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final ShareCreationVideoActivity activity;

    public VideoErrorListener(ShareCreationVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Toast.makeText(activity, "Video Player Supporting issue.", Toast.LENGTH_SHORT).show();
        // With true returned no completion callback runs, so the updates must be stopped here.
        activity.progressHandler.removeCallbacks(activity.progressRunnable);
        return true;
    }
}
