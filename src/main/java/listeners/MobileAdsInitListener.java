package listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The ad SDK start needs no follow-up here.
 */
public class MobileAdsInitListener implements OnInitializationCompleteListener {

    /**
     * Left empty; no adapter's status is looked at.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
