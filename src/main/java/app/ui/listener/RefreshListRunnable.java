/*
 * Posted by GalleryLooperThread to the gallery's handler; it replaces the adapter's items with the
 * images that getGalleryImages returns for the gallery activity.
 */
package app.ui.listener;

import photo.video.memory.maker.editor.mixer.ui.activity.CustomGalleryActivity;

public class RefreshListRunnable implements Runnable {

    public final GalleryLooperThread thread;


    public RefreshListRunnable(GalleryLooperThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        this.thread.activity.adapter.setItems(CustomGalleryActivity.getGalleryImages(this.thread.activity));
    }
}
