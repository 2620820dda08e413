/*
 * Handles a tap on one gallery cell. In multi-select mode it flips the item's selected flag, moves
 * selectedCount by one and updates the cell's icon. Otherwise it returns the item's path to the
 * calling screen and closes it. All of this happens only when the adapter has a listener, which is
 * cast to GalleryPickActivity.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ui.listener.GalleryItem;
import app.ui.listener.GalleryPickActivity;

public class GalleryItemClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int position;
    public final GalleryAdapter.GalleryViewHolder holder;

    public GalleryItemClickListener(GalleryAdapter adapter, int position, GalleryAdapter.GalleryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;

    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            System.out.println("count --- " + adapter.selectedCount);

            Toast.makeText(adapter.context, "click", Toast.LENGTH_SHORT).show();

            // The adapter changed below is the one held by the pick activity, reached through the
            // listener, rather than the adapter field itself.
            GalleryPickActivity pickListener = (GalleryPickActivity) adapter.listener;
            GalleryAdapter galleryAdapter = pickListener.activity.adapter;
            // In multi-select mode toggle the item, otherwise return its path to the caller
            if (galleryAdapter.multiSelect) {
                int count;
                // Example: with selectedCount at 1, selecting an unselected item sets it to 2, and
                // deselecting that item again brings it back to 1.
                if (galleryAdapter.items.get(position).selected) {
                    galleryAdapter.items.get(position).selected = false;
                    count = galleryAdapter.selectedCount - 1;
                } else {
                    galleryAdapter.items.get(position).selected = true;
                    count = galleryAdapter.selectedCount + 1;
                }
                galleryAdapter.selectedCount = count;
                holder.selectedIcon.setSelected(galleryAdapter.items.get(position).selected);
            } else {
                GalleryItem item = galleryAdapter.items.get(position);
                Intent intent = new Intent();
                intent.putExtra("single_path", item.path);
                // -1 is the value of Activity.RESULT_OK, and the path travels back under the
                // "single_path" extra.
                pickListener.activity.setResult(-1, intent);
                pickListener.activity.finish();
            }
        }
    }
}
