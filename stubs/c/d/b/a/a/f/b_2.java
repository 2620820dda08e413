// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package c.d.b.a.a.f;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class b_2 extends InitializationStatus {
}
