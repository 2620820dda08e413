// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a.f;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Hears that ad initialization is complete, under its short name. */
public interface c_2 extends OnInitializationCompleteListener {
    void a(b_2 status);

    @Override
    default void onInitializationComplete(InitializationStatus status) {
        a(new b_2());
    }
}
