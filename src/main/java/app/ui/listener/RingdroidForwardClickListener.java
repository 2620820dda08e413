/*
 * Forward button for RingdroidEditActivity. While audio plays, it skips five seconds ahead, capped
 * at the play end. Otherwise, it moves focus to the end marker.
 */
package app.ui.listener;

import android.view.View;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class RingdroidForwardClickListener implements View.OnClickListener {

    public final RingdroidEditActivity activity;


    public RingdroidForwardClickListener( RingdroidEditActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        if (activity.isPlaying()) {
            // Example: at 12000 ms with mPlayEndMsec 15000, newPos is 17000, which is clamped to
            // 15000.
            int newPos = activity.mPlayer.getCurrentPosition() + 5000;
            if (newPos > activity.mPlayEndMsec)
                newPos = activity.mPlayEndMsec;
            activity.mPlayer.seekTo(newPos);
        } else {
            activity.mEndMarker.requestFocus();
            activity.focusMarker(activity.mEndMarker);
        }
    }
}
