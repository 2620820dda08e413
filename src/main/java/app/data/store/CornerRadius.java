/*
 * Passes the given value unchanged to the photo-filter library's contrast sub-filter.
 */
package app.data.store;

import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;

public final class CornerRadius extends ContrastSubFilter {
    public CornerRadius(float radius) {
        super(radius);
    }
}
