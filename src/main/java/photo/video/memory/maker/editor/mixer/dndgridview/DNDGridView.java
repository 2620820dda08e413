/*
 * GridView fixed at two columns that accepts only an ArrayAdapterBase adapter.
 */
package photo.video.memory.maker.editor.mixer.dndgridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

import photo.video.memory.maker.editor.mixer.dnd.ArrayAdapterBase;

public class DNDGridView extends GridView {
    public DNDGridView(Context context) {
        super(context);
        setNumColumns(2);// 两列
    }

    public DNDGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, overriding any column count set in XML.
        setNumColumns(2);// 两列
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Null also fails instanceof, so it throws before reaching GridView.
        if (!(adapter instanceof ArrayAdapterBase)) {
            throw new IllegalArgumentException("adapter must be an instance of DNDAdapter!");
        }
        super.setAdapter(adapter);
    }
}
