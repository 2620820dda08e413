/*
 * Clears the editor's keep-going flag when its dialog is cancelled; ProgressListener returns this
 * flag to the loader, and FileLoadThread finishes the activity when it is false.
 */
package app.ui.listener;

import android.content.DialogInterface;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class CancelListener implements DialogInterface.OnCancelListener {

    public final RingdroidEditActivity activity;

    public CancelListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        RingdroidEditActivity.setLoadingKeepGoing(this.activity, false);
    }
}
