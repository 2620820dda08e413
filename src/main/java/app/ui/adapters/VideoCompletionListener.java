package app.ui.adapters;

import android.media.MediaPlayer;
import android.view.View;

import photo.video.memory.maker.editor.mixer.R;

/**
 * On playback end stops the video and shows the play icon again.
 */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPagerAdapter pager;

    public VideoCompletionListener(MediaPagerAdapter pager) {
        this.pager = pager;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Uses the pager's shared videoView field, which points at the last page created, not
        // necessarily the one that finished.
        pager.videoView.stopPlayback();
        pager.playButton.setImageResource(R.drawable.ic_play);
        pager.playButton.setVisibility(View.VISIBLE);
    }
}
