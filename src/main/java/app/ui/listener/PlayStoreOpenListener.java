/*
 * Opens the store page for the entry chosen in the prompt. It reads the package id from the
 * adapter item at the prompt's index and tries the market: scheme first. If no activity handles
 * that intent, it retries with the web address of the same page.
 */
package app.ui.listener;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * PlayStoreOpenListener
 * This class provides the positive action implementation for the dialog
 * prompting the user to open Google Play Store
 */
public class PlayStoreOpenListener implements DialogInterface.OnClickListener {
    /**
     * The prompt listener gives access to the adapter (owner.owner) and to the index of the chosen
     * item.
     */
    public final PlayStorePromptClickListener owner;

    public PlayStoreOpenListener(PlayStorePromptClickListener linkAdapter) {
        this.owner = linkAdapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            owner.owner.context.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + owner.owner.items.get(owner.index).path))
            );
        } catch (ActivityNotFoundException anfe) {
            // Reached only when no installed app resolves the market: intent.
            owner.owner.context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/apps/details?id=" + owner.owner.items.get(owner.index).path))
            );

            // dismiss is called only in this fallback branch.
            dialog.dismiss();
        }

    }
}
