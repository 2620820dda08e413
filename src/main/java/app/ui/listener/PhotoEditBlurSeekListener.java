package app.ui.listener;

import android.widget.SeekBar;

import e.a.a.b_2;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

/**
 * Applies blur only when the drag ends, not on every progress change.
 */
public class PhotoEditBlurSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final PhotoEditActivity activity;

    public PhotoEditBlurSeekListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress 0 restores the original bitmap instead of blurring with radius 0.
        if (seekBar.getProgress() == 0) {
            activity.photoImageView.setImageBitmap(PhotoEditActivity.getOriginalBitmap(activity));
        } else {
            b_2.b_3 composer = b_2.a(activity);
            int progress = seekBar.getProgress();
            // the seek bar progress is used as the blur radius
            composer.c.c = progress;
            // Always starts from the original bitmap, so blur does not build up across drags.
            composer.a(PhotoEditActivity.getOriginalBitmap(activity)).a(activity.photoImageView);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
}
