package app.ui.listener;

import android.content.DialogInterface;

/**
 * Negative button of the Play Store prompt, which only closes the dialog.
 */
public class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which  The button that was clicked (e.g.
     *               {@link DialogInterface#BUTTON1}) or the position
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The prompt listener argument is not kept.
     */
    public DialogDismissListener(PlayStorePromptClickListener playStorePromptClickListener) {
    }
}
