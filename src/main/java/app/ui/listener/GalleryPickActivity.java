/*
 * Implements GalleryAdapter.GalleryListener and holds the gallery activity, declaring no methods
 * beyond its constructor.
 */
package app.ui.listener;

import app.ui.adapters.GalleryAdapter;

import photo.video.memory.maker.editor.mixer.ui.activity.CustomGalleryActivity;

public class GalleryPickActivity implements GalleryAdapter.GalleryListener {

    public final CustomGalleryActivity activity;

    public GalleryPickActivity(CustomGalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }
}
