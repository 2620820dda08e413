/*
 * Click handler for one entry of FirstActivity.LinkAdapter. It builds an AlertDialog styled with
 * CustomDialogTheme, titles it with the item's name and asks whether to open that item in Google
 * Play. Yes is wired to PlayStoreOpenListener and No to DialogDismissListener, and then the dialog
 * is shown. Both button listeners receive this object, which gives them the adapter and the index.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;

public class PlayStorePromptClickListener implements View.OnClickListener {
    public final FirstActivity.LinkAdapter owner;
    /**
     * Position in owner.items. It is read again on every click and when Yes is pressed, so it must
     * still be valid at those times.
     */
    public final int index;

    public PlayStorePromptClickListener(FirstActivity.LinkAdapter linkAdapter, int index) {
        this.owner = linkAdapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(owner.context, R.style.CustomDialogTheme);
        dialog.setTitle(owner.items.get(index).name);
        dialog.setMessage("Do you want to open " + owner.items.get(index).name + " in Google Play Store?");

        // positiveParams and negativeParams are the same builder, so both buttons
        // land on the one dialog.
        AlertDialog.Builder positiveParams = dialog;
        positiveParams.setPositiveButton("Yes", new PlayStoreOpenListener(this));
        AlertDialog.Builder negativeParams = dialog;
        negativeParams.setNegativeButton("No", new DialogDismissListener(this));

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }
}
