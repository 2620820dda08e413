package app.ui.adapters;

import android.view.View;

import c.h.a.b.f.b_2;

import photo.video.memory.maker.editor.mixer.R;

/**
 * Image load callback that shows the no_media drawable in the holder when b() fires.
 */
public class GalleryImageLoadListener extends b_2 {
    public final GalleryAdapter.GalleryViewHolder holder;

    public GalleryImageLoadListener(GalleryAdapter.GalleryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void b(String imageUri, View view) {
        holder.imageView.setImageResource(R.drawable.no_media);
    }
}
