/*
 * Takes the ads SDK's initialization-complete callback and ignores it. The constructor's activity
 * argument is not stored, so the listener holds no state.
 */
package app.ui.listener;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

public class PhotoEditInitListener implements OnInitializationCompleteListener {
    public PhotoEditInitListener(PhotoEditActivity photoEditActivity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
