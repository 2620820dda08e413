package photo.video.memory.maker.editor.mixer.dnd;

import android.view.DragEvent;
import android.view.View;

/**
 * A cell dropped on this cell moves its item to this cell's position.
 */
public class ItemDragListener implements View.OnDragListener {
    public final ArrayAdapterBase adapter;

    public ItemDragListener(ArrayAdapterBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onDrag(View target, DragEvent event) {
        if (event.getAction() != DragEvent.ACTION_DROP) {
            // Every cell takes part in the drag, so each can be a drop target.
            return true;
        }
        // The local state is the dragged cell, set by ItemLongClickListener; its tag holds the
        // position.
        View dragged = (View) event.getLocalState();
        int from = ((ItemPosition) dragged.getTag()).position;
        int to = ((ItemPosition) target.getTag()).position;
        // This cell's position is the target, so the dragged item takes its place.
        adapter.moveItem(from, to);
        return true;
    }
}
