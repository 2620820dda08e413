package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.GalleryItem;

import java.util.ArrayList;

import photo.video.memory.maker.editor.mixer.R;

/**
 * Gallery grid that can show selection marks; selection lives on each item, not in the views.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {

    public GalleryListener listener;
    public boolean multiSelect;
    public ArrayList<GalleryItem> items = new ArrayList<>();
    /**
     * The count starts at 1 and is not recomputed from the items.
     */
    public int selectedCount = 1;

    public final Context context;
    public final c.h.a.b.e_2 imageLoader;


    public GalleryAdapter(Context context) {
        this.context = context;
        imageLoader = c.h.a.b.e_2.a();
        imageLoader.a(new c.h.a.b.g_2.a_2(context).a());

        // Options built here only; the result is not used by the load below.
        c.h.a.b.d_2.a_2 options = new c.h.a.b.d_2.a_2();
        options.h = true;
        options.a = R.drawable.no_media;
        options.b = R.drawable.no_media;
        options.c_4 = R.drawable.no_media;
        options.a();
    }


    /**
     * Copies the given items into the adapter's own list so later changes to the caller's list
     * have no effect.
     */
    public void setItems(ArrayList<GalleryItem> items) {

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

        // Paths are loaded as file URIs; failures show the no_media placeholder.
        imageLoader.a("file://" + path, holder.imageView, new GalleryImageLoadListener(holder));

        // The mark is hidden unless multi-select is on; its state is set only when it is shown.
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
     * Collects selected items in list order; returns an empty list if none are selected.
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
