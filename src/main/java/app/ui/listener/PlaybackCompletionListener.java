/*
 * When the MediaPlayer reaches the end of its source, calls the editor's handlePause; the method
 * is synchronized on this listener, so two completions never run it at once.
 */
package app.ui.listener;

import android.media.MediaPlayer;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final RingdroidEditActivity activity;

    public PlaybackCompletionListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public synchronized void onCompletion(MediaPlayer mediaPlayer) {
        RingdroidEditActivity.handlePause(this.activity);
    }
}
