/*
 * Handles a tap on one transition row. It records the row's position as the MovieTransferView's
 * selected index and hands the item to the transfer listener if one is set. It then redraws the
 * list.
 */
package app.ui.transfer;

import android.view.View;

import app.video.export.callback.VideoExportController;

import photo.video.memory.maker.editor.mixer.videoanimation.widget.MovieTransferView;

public class TransferItemClickListener implements View.OnClickListener {
    public final TransferAdapter adapter;
    public final int position;
    public final TransferItem item;

    public TransferItemClickListener(TransferAdapter adapter, int position, TransferItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        MovieTransferView.setSelectedIndex(adapter.transferView, position);
        if(MovieTransferView.getTransferListener(adapter.transferView) != null) {
            ((VideoExportController)MovieTransferView.getTransferListener(adapter.transferView)).applyTransition(item);
        }
        // A full refresh makes both the newly selected row and the previously selected one rebind
        // their check marks.
        MovieTransferView.getTransferAdapter(adapter.transferView).notifyDataSetChanged();
    }
}
