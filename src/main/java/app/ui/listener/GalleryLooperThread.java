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
        // The looper is quit before it loops, so Looper.loop() returns at once and the thread
        // ends after posting the refresh.
        Looper.prepare();
        this.activity.handler.post(new RefreshListRunnable(this));
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
