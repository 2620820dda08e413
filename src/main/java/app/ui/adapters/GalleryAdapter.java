package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.GalleryItem;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import photo.video.memory.maker.editor.mixer.R;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {

    /**
     * Taps are ignored while this is null; GalleryItemClickListener also casts it to
     * GalleryPickActivity.
     */
    public GalleryListener listener;
    public boolean multiSelect;
    /**
     * The same list object is kept for the adapter's lifetime; setItems copies into it rather than
     * replacing the reference.
     */
    public ArrayList<GalleryItem> items = new ArrayList<>();
    /**
     * Starts at 1, and each multi-select toggle in GalleryItemClickListener raises or lowers it by
     * one.
     */
    public int selectedCount = 1;

    public final Context context;
    public final ImageLoader imageLoader;


    public GalleryAdapter(Context context) {
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(new ImageLoaderConfiguration.Builder(context).build());

        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.cacheInMemory(true);
        options.showImageOnLoading(R.drawable.no_media);
        options.showImageForEmptyUri(R.drawable.no_media);
        options.showImageOnFail(R.drawable.no_media);
        options.build();
    }


    public void setItems(ArrayList<GalleryItem> items) {

        // A null argument makes addAll throw after clear has run, so the list ends up empty and
        // the redraw below still happens.
        try {
            this.items.clear();
            this.items.addAll(items);
        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyDataSetChanged();


    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false);
        return new GalleryViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, final int position) {
        GalleryItem item = items.get(position);

        String path = item.path;

        imageLoader.displayImage("file://" + path, holder.imageView, new GalleryImageLoadListener(holder));

        // Visibility and selected state are set on every bind because holders are recycled between
        // items with different flags.
        holder.selectedIcon.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        if (multiSelect)
            holder.selectedIcon.setSelected(item.selected);

        holder.container.setOnClickListener(new GalleryItemClickListener(this, position, holder));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Scans every item and returns those whose selected flag is set, in list order; the result is
     * an empty list when none are selected.
     */
    public ArrayList<GalleryItem> getSelectedItems() {
        ArrayList<GalleryItem> selectedItems = new ArrayList<>();
        for (int q = 0; q < items.size(); q++) {
            if (items.get(q).selected) {
                selectedItems.add(items.get(q));
            }
        }

        System.out.println("---- " + (selectedItems.size()));

        return selectedItems;
    }

    public interface GalleryListener {

    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView selectedIcon;
        public View container;

        public GalleryViewHolder(View itemView, GalleryAdapter adapter) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imgQueue);
            selectedIcon = (ImageView) itemView.findViewById(R.id.imgQueueMultiSelected);
            container = itemView.findViewById(R.id.container);
        }
    }
}
