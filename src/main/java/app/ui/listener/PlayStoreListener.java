/*
 * Handler for the Yes button of AppListItemClickListener's prompt. It reads the MediaItem at the
 * stored position from its owner's list and opens that app's Play Store page, first through the
 * store app's market scheme and then through a web link if no activity handles that scheme.
 */
package app.ui.listener;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.data.store.MediaItem;

public class PlayStoreListener implements DialogInterface.OnClickListener {

    public final int position;
    public final AppListItemClickListener owner;

    public PlayStoreListener(AppListItemClickListener listener, int position) {
        this.owner = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // The item's path field is used as the application id in the details URL.
            this.owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + ((MediaItem) this.owner.items.get(this.position)).path)));
        } catch (ActivityNotFoundException unused) {
            // No store app installed: open the store page in a browser.
            this.owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + ((MediaItem) this.owner.items.get(this.position)).path)));
            dialogInterface.dismiss();
        }
    }
}
