/*
 * A Runnable whose one job is to make the activity's adManager loader load an ad, so that load can
 * be queued or delayed.
 */
package app.ui.listener;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

public class PhotoEditLoadTask implements Runnable {

    public final PhotoEditActivity activity;

    public PhotoEditLoadTask(PhotoEditActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        this.activity.adManager.loader.loadAd();
    }

}
