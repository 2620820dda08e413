package app.ui.listener;

import com.google.android.gms.ads.VideoController;

import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;

/**
 * Video callback whose onVideoEnd override is empty; the argument is not kept.
 */
public class FirstActivityCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
    }

    public FirstActivityCallback( FirstActivity firstActivity) {
    }
}
