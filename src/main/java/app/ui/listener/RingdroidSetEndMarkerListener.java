/*
 * While audio plays, moves the selection end to the current playback position converted to
 * waveform pixels, redraws, and then calls onEndMarkerSet. A click while stopped changes nothing.
 */
package app.ui.listener;

import android.view.View;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class RingdroidSetEndMarkerListener implements View.OnClickListener {

    public final RingdroidEditActivity activity;

    public RingdroidSetEndMarkerListener( RingdroidEditActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View view) {
        if (activity.isPlaying()) {
            // Uses the same conversion as setting the start marker.
            activity.setSelectionEnd(activity.mWaveformView.millisecsToPixels(activity.mPlayer.getCurrentPosition()));
            activity.updateDisplay();
            // Runs after updateDisplay, so the new end is already drawn when the activity is told.
            activity.onEndMarkerSet();
        }
    }
}
