// Stand-in for the ad SDK: no ad service here, every load ends in "no ad".
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

/** Entry to the ad client. */
public class nla {
    public static final nla a = new nla();

    public final Client c_4 = new Client();

    public static class Client {
        /** A native ad loader builder. */
        public vla a(Context context, String adUnitId, mf adapterCreator) {
            return new vla();
        }

        /** A full-screen (app-open) ad loader. */
        public Dla a(Context context, Qka size, String adUnitId, mf adapterCreator)
                throws RemoteException {
            return new Dla();
        }
    }
}
