/*
 * Progress callback for file loading that maps the loader's fraction onto the editor's progress
 * dialog and returns the editor's keep-going flag, which tells the loader whether to continue.
 */
package app.ui.listener;

import app.audio.SoundFileLoader;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class ProgressListener implements SoundFileLoader.ProgressCallback {

    public final RingdroidEditActivity activity;

    public ProgressListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onProgress(double fraction) {
        long currentTimeMillis = System.currentTimeMillis();
        // Update the progress dialog at most every 100 ms.
        if (currentTimeMillis - RingdroidEditActivity.getLoadingLastUpdateTime(this.activity) > 100) {
            // The fraction is scaled by the dialog's maximum and then truncated: a max of 100 and
            // a fraction of 0.456 give 45.
            RingdroidEditActivity.getProgressDialog(this.activity).setProgress((int) (((double) RingdroidEditActivity.getProgressDialog(this.activity).getMax()) * fraction));
            RingdroidEditActivity.setLoadingLastUpdateTime(this.activity, currentTimeMillis);
        }
        return RingdroidEditActivity.isLoadingKeepGoing(this.activity);
    }
}
