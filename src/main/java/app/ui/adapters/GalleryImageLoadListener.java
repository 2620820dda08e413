package app.ui.adapters;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import photo.video.memory.maker.editor.mixer.R;

/**
 * Image load callback that shows the no_media drawable in the holder when a load is cancelled.
 */
public class GalleryImageLoadListener extends SimpleImageLoadingListener {
    public final GalleryAdapter.GalleryViewHolder holder;

    public GalleryImageLoadListener(GalleryAdapter.GalleryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        holder.imageView.setImageResource(R.drawable.no_media);
    }
}
