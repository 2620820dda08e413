// Stand-in for a photo-filter library: the filter set, listed with thumbnails made from a photo.
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorMatrixSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;

public class ThumbnailsManager {

    /** The filters: Normal (no change), Grey, Sepia, Bright and Contrast. */
    public static List<Filter> getFilters() {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter("Normal"));
        filters.add(new Filter("Grey").addSubFilter(ColorMatrixSubFilter.grey()));
        filters.add(new Filter("Sepia").addSubFilter(ColorMatrixSubFilter.sepia()));
        filters.add(new Filter("Bright").addSubFilter(ColorMatrixSubFilter.brightness(60)));
        filters.add(new Filter("Contrast").addSubFilter(new ContrastSubFilter(1.5f)));
        return filters;
    }

    /** One list entry per filter, each thumbnail the photo scaled to the given size and filtered. */
    public static List<ThumbnailItem> processThumbs(Bitmap photo, int size) {
        Bitmap small = Bitmap.createScaledBitmap(photo, size, size, false);
        List<ThumbnailItem> items = new ArrayList<>();
        for (Filter filter : getFilters()) {
            items.add(new ThumbnailItem(filter.name, filter.processFilter(small), filter));
        }
        return items;
    }
}
