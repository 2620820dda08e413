/*
 * Click handler for one effect row: tells the adapter's listener the position, then makes it the
 * adapter's selected position and rebinds every row to move the marker.
 */
package app.ui.adapters;

import android.view.View;

public class EffectClickListener implements View.OnClickListener {
    public final EffectAdapter adapter;
    public final int position;

    public EffectClickListener(EffectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onSelected(position);

        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
