/*
 * When a MediaPlayer finishes playback, logs the callback and stores the current wall-clock time
 * in PreferenceUtil.completionTime.
 */
package app.video.maker.editor.core.main.audio;

import android.media.MediaPlayer;
import android.util.Log;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public synchronized void onCompletion(MediaPlayer mediaPlayer) {
        Log.i("Ringdroid", "Got callback");
        PreferenceUtil.completionTime = System.currentTimeMillis();
    }
}
