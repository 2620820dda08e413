/*
 * Background thread that prepares playback for the editor. It first stores whether the activity's
 * saved preferences allow accurate seeking, then builds and prepares a MediaPlayer on the editor's
 * file. Read failures are reported through ReadErrorRunnable.
 */
package app.ui.listener;

import android.media.MediaPlayer;

import app.video.maker.editor.core.main.audio.PreferenceUtil;

import java.io.IOException;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class LoadThread extends Thread {

    public final RingdroidEditActivity activity;

    public LoadThread(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RingdroidEditActivity.setCanSeekAccurately(this.activity, PreferenceUtil.canSeekAccurately(this.activity.getPreferences(0)));
        System.out.println("Seek test done, creating media player.");
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(RingdroidEditActivity.getFile(this.activity).getAbsolutePath());
            mediaPlayer.setAudioStreamType(3);
            // prepare() is synchronous and blocks this thread until the data source is ready.
            mediaPlayer.prepare();
            // The player reaches the activity only after prepare() succeeds; on IOException it is
            // released and the error is posted instead.
            RingdroidEditActivity.setPlayer(this.activity, mediaPlayer);
        } catch (IOException e) {
            mediaPlayer.release();
            RingdroidEditActivity.getHandler(this.activity).post(new ReadErrorRunnable(this, e));
        }
    }
}
