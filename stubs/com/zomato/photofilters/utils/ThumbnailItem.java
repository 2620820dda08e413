// Stand-in for a photo-filter library: one entry of the filter list (name, thumbnail, filter).
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {

    /** The filter's name. */
    public final String filterName;
    /** The thumbnail: the photo with the filter applied. */
    public final Bitmap image;
    /** The filter. */
    public final Filter filter;

    public ThumbnailItem(String name, Bitmap thumbnail, Filter filter) {
        this.filterName = name;
        this.image = thumbnail;
        this.filter = filter;
    }
}
