/*
 * Ad listener attached for FirstActivity that ignores ad load failures; its constructor accepts
 * the activity but keeps no reference to it.
 */
package app.ui.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;

/**
 * Ad listener whose onAdFailedToLoad override is empty.
 */
public class FirstActivityAdListener extends AdListener {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }

    public FirstActivityAdListener( FirstActivity firstActivity) {
    }
}
