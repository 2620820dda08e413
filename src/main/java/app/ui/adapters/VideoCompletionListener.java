package app.ui.adapters;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import photo.video.memory.maker.editor.mixer.R;

/**
 * On playback end stops the video and shows the play icon again.
 */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPagerAdapter pager;
    public final VideoView videoView;
    public final ImageView playButton;

    public VideoCompletionListener(MediaPagerAdapter pager) {
        this.pager = pager;
        // The page being built: the pager's fields point at it only until the next page is made.
        this.videoView = pager.videoView;
        this.playButton = pager.playButton;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        videoView.stopPlayback();
        playButton.setImageResource(R.drawable.ic_play);
        playButton.setVisibility(View.VISIBLE);
    }
}
