// Stand-in for a photo-filter library: one entry of the filter list (name, thumbnail, filter).
package c.l.a.c;

import android.graphics.Bitmap;

public class a_2 {

    /** The filter's name. */
    public final String a;
    /** The thumbnail: the photo with the filter applied. */
    public final Bitmap b;
    /** The filter. */
    public final c.l.a.b.a_2 c;

    public a_2(String name, Bitmap thumbnail, c.l.a.b.a_2 filter) {
        this.a = name;
        this.b = thumbnail;
        this.c = filter;
    }
}
