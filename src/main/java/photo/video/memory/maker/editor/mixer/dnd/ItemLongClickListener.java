/*
 * Starts a platform drag of the cell when a long press happens while the adapter's dragEnabled is
 * set.
 */
package photo.video.memory.maker.editor.mixer.dnd;

import android.content.ClipData;
import android.view.View;

/**
 * A long press on a cell starts dragging it, when the adapter allows dragging.
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    public final ArrayAdapterBase adapter;
    public final View view;

    public ItemLongClickListener(ArrayAdapterBase adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed.
        if (!adapter.dragEnabled) {
            return false;
        }
        ClipData data = ClipData.newPlainText("position", String.valueOf(((ItemPosition) view.getTag()).position));
        // The cell is passed as the local state, and ItemDragListener reads its ItemPosition tag
        // back from it on drop.
        view.startDragAndDrop(data, new View.DragShadowBuilder(view), view, 0);
        return true;
    }
}
