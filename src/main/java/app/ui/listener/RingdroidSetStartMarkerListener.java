/*
 * Start-marker button for RingdroidEditActivity that moves the selection start to the player's
 * current position. Unlike the end-marker listener, it makes no follow-up call after redrawing.
 */
package app.ui.listener;

import android.view.View;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class RingdroidSetStartMarkerListener implements View.OnClickListener {

    public final RingdroidEditActivity activity;


    public RingdroidSetStartMarkerListener( RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isPlaying()) {
            // The player position is converted to waveform pixels. Does nothing when not playing.
            activity.setSelectionStart(activity.mWaveformView.millisecsToPixels(activity.mPlayer.getCurrentPosition()));
            // The redraw is needed for the moved start marker to appear.
            activity.updateDisplay();
        }
    }
}
