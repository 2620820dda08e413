package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertController;

import b.b.a.l;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;

/**
 * Builds a Yes/No dialog asking whether to open the item at index in the store.
 */
public class PlayStorePromptClickListener implements View.OnClickListener {
    public final FirstActivity.LinkAdapter owner;
    public final int index;

    public PlayStorePromptClickListener(FirstActivity.LinkAdapter linkAdapter, int index) {
        this.owner = linkAdapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        l.a_2 dialog = new l.a_2(owner.activity, R.style.CustomDialogTheme);
        dialog.a.f = owner.items.get(index).appName;
        dialog.a.h = "Do you want to open " + owner.items.get(index).appName + " in Google Play Store?";

        // positiveParams and negativeParams are the same builder params object, so both buttons
        // land on the one dialog.
        AlertController.a_2 positiveParams = dialog.a;
        positiveParams.i = "Yes";
        positiveParams.k = new PlayStoreOpenListener(this);
        AlertController.a_2 negativeParams = dialog.a;
        negativeParams.l = "No";
        negativeParams.n = new DialogDismissListener(this);

        l alertDialog = dialog.a();
        alertDialog.show();
    }
}
