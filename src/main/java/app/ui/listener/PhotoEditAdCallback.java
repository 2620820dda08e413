package app.ui.listener;

import c.d.b.a.a.c_2;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

/**
 * Ad callback that shows the ad only when I() fires.
 */
public class PhotoEditAdCallback extends c_2 {

    public final PhotoEditActivity activity;

    public PhotoEditAdCallback(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void L() {
    }

    @Override
    public void I() {
        // Other events, including b with its int code, are ignored.
        PhotoEditActivity.showAd(activity);
    }

    @Override
    public void b(int i) {

    }
}
