package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.b.a.c.b.r;

import java.util.List;

import photo.video.memory.maker.editor.mixer.R;

/**
 * Filter thumbnails with the selected filter's name highlighted; index 0 is selected at start.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    public int selectedIndex = 0;
    public Context context;
    public List<c.l.a.c.a_2> filters;
    public FilterSelectListener listener;

    public FilterAdapter(Context context, List<c.l.a.c.a_2> filters, FilterSelectListener listener) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;
    }


    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.thumbnail_list_item, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, final int position) {
        c.l.a.c.a_2 filter = filters.get(position);

        // Builds the thumbnail load request from the filter's own source field.
        c.b.a.l k = c.b.a.b_2.c(context).c();
        k.F = filter.b;
        k.L = true;
        // The disk cache strategy comes from the library constant r.a.
        k.a(c.b.a.g.f_2.b(r.a)).a(holder.thumbnail);
        holder.thumbnail.setOnClickListener(view -> {
            // The listener gets the filter's c field, not the position.
            listener.onFilterSelected(filter.c);
            // The index is set after the callback, then every row redraws so only one name is
            // highlighted.
            selectedIndex = position;
            notifyDataSetChanged();
        });
        holder.filterName.setText(filter.a);

        // Both colours are set explicitly because recycled holders keep the previous row's colour.
        if (selectedIndex == position) {
            holder.filterName.setTextColor(b.i.b.a_2.a(context, R.color.colorPrimary));
        } else {
            holder.filterName.setTextColor(b.i.b.a_2.a(context, R.color.colorWhite));
        }
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public interface FilterSelectListener {
        void onFilterSelected(c.l.a.b.a_2 filter);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView filterName;

        public FilterViewHolder(View itemView) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail1);
            filterName = (TextView) itemView.findViewById(R.id.filter_name);
        }
    }
}
