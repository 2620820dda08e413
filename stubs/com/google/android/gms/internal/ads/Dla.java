// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** App-open ad loader; a load ends in "no ad" for its callback, on the main thread. */
public class Dla {
    private AppOpenAd.AppOpenAdLoadCallback callback;

    public void a(Zka orientation) throws RemoteException {
    }

    public void a(Sia listener) throws RemoteException {
        callback = listener.callback;
    }

    public void a(Oka request) throws RemoteException {
        final AppOpenAd.AppOpenAdLoadCallback c = callback;
        if (c != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    c.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No ad.")));
        }
    }
}
