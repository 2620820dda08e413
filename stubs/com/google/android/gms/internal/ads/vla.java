// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Native ad loader builder; a load ends in "no ad" for its ad listener. */
public class vla {
    private AdListener adListener;

    public void a(lc nativeListener) throws RemoteException {
    }

    public void a(Ta options) throws RemoteException {
    }

    public void F0(jn options) throws RemoteException {
    }

    public void a(Kka listener) throws RemoteException {
        adListener = listener.listener;
    }

    public vla _a() throws RemoteException {
        return this;
    }

    public void load(tma request) {
        final AdListener l = adListener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    l.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No ad.")));
        }
    }
}
