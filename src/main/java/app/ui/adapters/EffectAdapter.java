/*
 * Shows a row of effect preview images loaded by Glide from string sources and marks one of them
 * as selected. A tap goes through EffectClickListener, which reports the position to the
 * EffectSelectListener. It then stores that position in selectedPosition and redraws every row, so
 * only the matching row shows its selected icon.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import photo.video.memory.maker.editor.mixer.R;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {

    /**
     * Starts at 0, so the first item is marked selected before any tap; EffectClickListener writes
     * it.
     */
    public int selectedPosition = 0;
    public Context context;
    public List<String> items;
    public EffectSelectListener listener;


    public EffectAdapter(Context context, List<String> items, EffectSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public EffectAdapter.EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bokeh_effect_list_item, parent, false);
        return new EffectAdapter.EffectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EffectAdapter.EffectViewHolder holder, final int position) {
        // Each item string is passed to Glide as the load source, and a new request on a reused
        // view replaces the image it showed before.
        Glide.with(context)
                .load(items.get(position))
                .into(holder.image);

        // A new listener per bind captures this row's current position, so a recycled view reports
        // the item it now shows.
        holder.image.setOnClickListener(new EffectClickListener(this, position));

        // Both branches are needed because a recycled holder keeps the icon visibility from the
        // row it showed before.
        if (selectedPosition == position) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView selectedIcon;

        public EffectViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_bokeh);
            selectedIcon = itemView.findViewById(R.id.iv_bokeh_selected);
        }
    }

    public interface EffectSelectListener {
        void onSelected(int position);
    }

}
