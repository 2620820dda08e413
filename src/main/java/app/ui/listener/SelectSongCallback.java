package app.ui.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import photo.video.memory.maker.editor.mixer.ui.activity.SelectSongActivity;

/**
 * Ad listener whose onAdFailedToLoad override is empty; the argument is not kept.
 */
public class SelectSongCallback extends AdListener {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }


    public SelectSongCallback( SelectSongActivity selectImageActivity) {
    }
}
