// Stand-in for a photo-filter library: a filter is a chain of colour matrices applied to a bitmap's pixels.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import com.zomato.photofilters.imageprocessors.subfilters.ColorMatrixSubFilter;

public class Filter {

    /** The filter's name. */
    public final String name;
    /** Its colour matrices, applied in order. */
    public final List<ColorMatrixSubFilter> subFilters = new ArrayList<>();

    public Filter(String name) {
        this.name = name;
    }

    /** Adds a colour matrix to the chain. */
    public Filter addSubFilter(ColorMatrixSubFilter subFilter) {
        subFilters.add(subFilter);
        return this;
    }

    /** Returns a mutable copy of the bitmap with every colour matrix applied to its pixels. */
    public Bitmap processFilter(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (ColorMatrixSubFilter sub : subFilters) {
            sub.process(pixels);
        }
        // Source stays unchanged; the library filters the given bitmap in place.
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }
}
