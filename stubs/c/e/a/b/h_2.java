// Stand-in for the photo-movie engine (not served by a registry): a photo read from the device.
package c.e.a.b;

import android.content.Context;

public class h_2 extends b_2 {
    public h_2(Context context, String path, int type) {
        super(path);
    }
}
