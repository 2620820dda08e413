/*
 * Lists filter thumbnails with their names, each backed by a ThumbnailItem that holds an image, a
 * Filter and a name. Binding loads the image as a bitmap through Glide and attaches a click
 * handler. That handler passes the item's Filter to the FilterSelectListener, records the position
 * in selectedIndex and redraws all rows. The selected row's name is drawn in the primary color and
 * every other row's name in white.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.List;

import photo.video.memory.maker.editor.mixer.R;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    /**
     * Index 0 is highlighted until the user taps another thumbnail.
     */
    public int selectedIndex = 0;
    public Context context;
    public List<ThumbnailItem> filters;
    public FilterSelectListener listener;

    public FilterAdapter(Context context, List<ThumbnailItem> filters, FilterSelectListener listener) {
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
        ThumbnailItem filter = filters.get(position);

        // asBitmap makes Glide decode the thumbnail source to a Bitmap before it is set on the
        // ImageView.
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
        request = request.load(filter.image);
        // The disk cache strategy is DiskCacheStrategy.ALL.
        request.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(holder.thumbnail);
        // The lambda captures filter and position from this bind, and because the whole list is
        // redrawn after a tap, every row's color then follows the new selectedIndex.
        holder.thumbnail.setOnClickListener(view -> {
            // The listener gets the thumbnail's filter, not the position.
            listener.onFilterSelected(filter.filter);
            selectedIndex = position;
            notifyDataSetChanged();
        });
        holder.filterName.setText(filter.filterName);

        // Both colors are set explicitly because a recycled holder keeps the text color of its
        // previous row. For example, tapping row 3 sets selectedIndex to 3, and the redraw colors
        // row 3 primary and turns row 0 back to white.
        if (selectedIndex == position) {
            holder.filterName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            holder.filterName.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        }
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public interface FilterSelectListener {
        void onFilterSelected(Filter filter);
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
