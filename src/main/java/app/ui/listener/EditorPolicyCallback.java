/*
 * Callback for Google Mobile Ads initialization that takes no action: the constructor stores
 * nothing from the activity, and onInitializationComplete ignores the status.
 */
package app.ui.listener;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class EditorPolicyCallback implements OnInitializationCompleteListener {

    public EditorPolicyCallback(RingdroidEditActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus result) {
    }
}
