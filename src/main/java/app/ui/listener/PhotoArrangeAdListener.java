package app.ui.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoArrangeActivity;

/**
 * Ad listener whose onAdFailedToLoad override is empty; the argument is not kept.
 */
public class PhotoArrangeAdListener extends AdListener {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }
    public PhotoArrangeAdListener(PhotoArrangeActivity photoArrangeActivity) {
    }
}
