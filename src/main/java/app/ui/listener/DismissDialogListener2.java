package app.ui.listener;

import android.content.DialogInterface;

public class DismissDialogListener2 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * The listener argument is not stored; clicks only dismiss the dialog.
     */
    public DismissDialogListener2(AppListItemClickListener listener) {

    }
}
