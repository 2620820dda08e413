package photo.video.memory.maker.editor.mixer.dnd;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Adapter of a drag-and-drop grid: it shows items, in their order, and lets a drag move one.
 */
public class ArrayAdapterBase<T> extends ArrayAdapter<T> {
    /**
     * The list held by the ArrayAdapter superclass is not used; getCount and getItem read only
     * this one.
     */
    public ArrayList<T> items = new ArrayList<>();
    public boolean dragEnabled;

    public ArrayAdapterBase(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    /** Moves the item at from to position to, and redraws. */
    public void moveItem(int from, int to) {
        if (from == to) {
            return;
        }
        // remove then add: moving from 1 to 3 in [a,b,c,d] gives [a,c,d,b].
        items.add(to, items.remove(from));
        notifyDataSetChanged();
    }
}
