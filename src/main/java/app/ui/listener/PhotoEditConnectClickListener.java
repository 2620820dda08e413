/*
 * Handles a dialog button press by checking the connection. With Wi-Fi or mobile data, it hides
 * the no-internet view and shows the sticker list and its content. Otherwise it sets the sticker
 * button's icon to ic_stickers and its background to the primary colour.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.view.View;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

public class PhotoEditConnectClickListener implements DialogInterface.OnClickListener {


    public final PhotoEditActivity activity;

    public PhotoEditConnectClickListener(PhotoEditActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Either Wi-Fi or mobile data will do; with neither, the else branch runs.
        if (activity.isWifiConnected(activity) || PhotoEditActivity.isMobileDataConnected(activity)) {
            PhotoEditActivity.getNoInternetView(activity).setVisibility(View.GONE);
            PhotoEditActivity.getStickerListView(activity).setVisibility(View.VISIBLE);
            activity.showStickerContent();
        } else {
            activity.stickerButton.setImageResource(R.drawable.ic_stickers);
            activity.stickerButton.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        }
        // The dialog is dismissed after either branch, so it closes whether or not a connection
        // was found.
        dialog.dismiss();
        dialog.dismiss();
    }
}
