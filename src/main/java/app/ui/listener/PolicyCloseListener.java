/*
 * Ad listener for the policy activity that ends that activity when a shown ad is dismissed. A
 * failed load changes nothing, so the activity stays open until something else closes it.
 */
package app.ui.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import photo.video.memory.maker.editor.mixer.ui.activity.Activity_Policy;

public class PolicyCloseListener extends AdListener {

    public final Activity_Policy policiesActivity;

    public PolicyCloseListener(Activity_Policy activity) {
        this.policiesActivity = activity;
    }

    /**
     * onAdClosed finishes the policy activity; onAdFailedToLoad ignores the error.
     */
    @Override
    public void onAdClosed() {
        this.policiesActivity.finish();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
