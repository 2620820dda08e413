/*
 * Handles taps in the exit screen's app list by asking, in a themed dialog titled with the item's
 * name, whether to open that app in the Play Store. Yes passes this listener and the position to
 * PlayStoreListener, and No only dismisses the dialog.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import app.data.store.MediaItem;

import java.util.ArrayList;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.ExitActivity;

public class AppListItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Raw list whose elements are cast to MediaItem; the adapter position indexes it directly, so
     * it must be in the adapter's order.
     */
    public final ArrayList items;
    public final ExitActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        new AlertDialog.Builder(activity, R.style.CustomDialogTheme).setTitle(((MediaItem) items.get(position)).name).setMessage("Do you want to open " + ((MediaItem) this.items.get(position)).name + " in Google Play Store?").setPositiveButton("Yes", new PlayStoreListener(this, position)).setNegativeButton("No", new PlayStoreDeclineListener(this)).show();
    }

    public AppListItemClickListener(ExitActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
    }
}
