/*
 * Click handler for one font row: passes its fixed position to the adapter's FontSelectListener,
 * then asks the adapter to rebind all rows.
 */
package app.ui.adapters;

import android.view.View;

public class FontClickListener implements View.OnClickListener {
    public final FontAdapter fontAdapter;
    public final int position;

    public FontClickListener(FontAdapter fontAdapter, int position) {
        this.fontAdapter = fontAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        fontAdapter.listener.onFontSelected(position);
        fontAdapter.notifyDataSetChanged();
    }
}
