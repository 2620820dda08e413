// Stand-in for a photo-filter library: a filter is a chain of colour matrices applied to a bitmap's pixels.
package c.l.a.b;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import c.l.a.b.a.b_2;

public class a_2 {

    /** The filter's name. */
    public final String a;
    /** Its colour matrices, applied in order. */
    public final List<b_2> b = new ArrayList<>();

    public a_2(String name) {
        this.a = name;
    }

    /** Adds a colour matrix to the chain. */
    public a_2 a(b_2 subFilter) {
        b.add(subFilter);
        return this;
    }

    /** Returns a mutable copy of the bitmap with every colour matrix applied to its pixels. */
    public Bitmap a(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (b_2 sub : b) {
            sub.a(pixels);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }
}
