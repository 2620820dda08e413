/*
 * Blurs the photo view when the user lets go of the blur seek bar. Each blur starts again from the
 * activity's original bitmap, so a new blur never builds on an earlier one. A progress of zero
 * puts the unblurred original back.
 */
package app.ui.listener;

import android.widget.SeekBar;

import jp.wasabeef.blurry.Blurry;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

public class PhotoEditBlurSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final PhotoEditActivity activity;

    public PhotoEditBlurSeekListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    /**
     * The work runs only on release, not on each progress change, so one drag costs one blur.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getProgress() == 0) {
            activity.photoImageView.setImageBitmap(PhotoEditActivity.getOriginalBitmap(activity));
        } else {
            Blurry.Composer composer = Blurry.with(activity);
            int progress = seekBar.getProgress();
            // the seek bar progress is used as the blur radius
            composer.radius(progress);
            composer.from(PhotoEditActivity.getOriginalBitmap(activity)).into(activity.photoImageView);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
}
