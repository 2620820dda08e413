package app.ui.listener;

import android.widget.SeekBar;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

/**
 * Sets overlay alpha from the seek bar once dragging stops.
 */
public class PhotoEditAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final PhotoEditActivity activity;

    public PhotoEditAlphaSeekListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // View alpha expects 0 to 1: the progress is taken as a share of the bar's maximum.
        activity.overlayView.setAlpha(seekBar.getProgress() / (float) seekBar.getMax());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }
}
