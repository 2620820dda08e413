/*
 * Rewind button for RingdroidEditActivity. While audio plays, it jumps five seconds back, but
 * never before the play start. Otherwise, it moves focus to the start marker.
 */
package app.ui.listener;

import android.view.View;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class RingdroidRewindClickListener implements View.OnClickListener {

    public final RingdroidEditActivity activity;


    public RingdroidRewindClickListener( RingdroidEditActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View view) {
        if (activity.isPlaying()) {
            // Example: at 3000 ms with mPlayStartMsec 1000, newPos is -2000, which is raised to
            // 1000.
            int newPos = activity.mPlayer.getCurrentPosition() - 5000;
            if (newPos < activity.mPlayStartMsec)
                newPos = activity.mPlayStartMsec;
            activity.mPlayer.seekTo(newPos);
        } else {
            activity.mStartMarker.requestFocus();
            activity.focusMarker(activity.mStartMarker);
        }
    }
}
