package app.ui.listener;

import android.os.Looper;

import photo.video.memory.maker.editor.mixer.ui.activity.CustomGalleryActivity;

public class GalleryLooperThread extends Thread {

    public final CustomGalleryActivity activity;

    public GalleryLooperThread(CustomGalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public void run() {
        // Looper.loop() blocks until the looper is quit, so this thread keeps running after
        // posting the refresh.
        Looper.prepare();
        this.activity.handler.post(new RefreshListRunnable(this));
        Looper.loop();
    }
}
