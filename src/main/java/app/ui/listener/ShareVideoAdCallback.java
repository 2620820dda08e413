/*
 * An ad listener whose load, close and failed-load callbacks are all empty, so ad events cause no
 * action here. The activity argument is not kept.
 */
package app.ui.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import photo.video.memory.maker.editor.mixer.ui.activity.ShareVideoActivity;

public class ShareVideoAdCallback extends AdListener {
    public ShareVideoAdCallback(ShareVideoActivity shareVideoActivity) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }
}
