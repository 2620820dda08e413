// Stand-in for a photo-filter library: the filter set, listed with thumbnails made from a photo.
package c.l.a.c;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import c.l.a.b.a.d_2;

public class b_2 {

    /** The filters: Normal (no change), Grey, Sepia, Bright and Contrast. */
    public static List<c.l.a.b.a_2> a() {
        List<c.l.a.b.a_2> filters = new ArrayList<>();
        filters.add(new c.l.a.b.a_2("Normal"));
        filters.add(new c.l.a.b.a_2("Grey").a(c.l.a.b.a.b_2.a()));
        filters.add(new c.l.a.b.a_2("Sepia").a(c.l.a.b.a.b_2.b()));
        filters.add(new c.l.a.b.a_2("Bright").a(c.l.a.b.a.b_2.a(60)));
        filters.add(new c.l.a.b.a_2("Contrast").a(new d_2(1.5f)));
        return filters;
    }

    /** One list entry per filter, each thumbnail the photo scaled to the given size and filtered. */
    public static List<a_2> a(Bitmap photo, int size) {
        Bitmap small = Bitmap.createScaledBitmap(photo, size, size, false);
        List<a_2> items = new ArrayList<>();
        for (c.l.a.b.a_2 filter : a()) {
            items.add(new a_2(filter.a, filter.a(small), filter));
        }
        return items;
    }
}
