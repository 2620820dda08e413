/*
 * Dialog button handler that dismisses the AlertDialog given at construction rather than the
 * dialog passed to onClick; the ExitActivity argument is not stored.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.content.DialogInterface;

import photo.video.memory.maker.editor.mixer.ui.activity.ExitActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(ExitActivity exitActivity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
