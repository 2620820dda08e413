/*
 * Handler for the No button of the Play Store prompt; it only dismisses the dialog and stores
 * nothing from its constructor.
 */
package app.ui.listener;

import android.content.DialogInterface;

public class PlayStoreDeclineListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public PlayStoreDeclineListener(AppListItemClickListener listener) {

    }
}
