/*
 * Dialog button handler that finishes the editor activity whichever button it is attached to,
 * ignoring the dialog and the button index.
 */
package app.ui.listener;

import android.content.DialogInterface;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class FinishClickListener implements DialogInterface.OnClickListener {

    public final RingdroidEditActivity activity;

    public FinishClickListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
