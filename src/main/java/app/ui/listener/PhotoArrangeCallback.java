package app.ui.listener;

import com.google.android.gms.ads.VideoController;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoArrangeActivity;

/**
 * Video callback whose onVideoEnd override is empty; the argument is not kept.
 */
public class PhotoArrangeCallback extends VideoController.VideoLifecycleCallbacks {


    public PhotoArrangeCallback(PhotoArrangeActivity photoArrangeActivity) {
    }


    @Override
    public void onVideoEnd() {
    }
}
