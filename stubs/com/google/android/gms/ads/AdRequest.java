// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.tma;

public class AdRequest {
    /** The request data sent with a load. */
    public final tma a;

    public AdRequest(tma data) {
        this.a = data;
    }

    public static class Builder {
        public final tma a = new tma();

        public Builder addTestDevice(String deviceId) {
            a.d.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(a);
        }
    }
}
