// Stand-in for a photo-filter library: contrast as a colour matrix, scaling each channel around mid-grey by the given factor.
package com.zomato.photofilters.imageprocessors.subfilters;

public class ContrastSubFilter extends ColorMatrixSubFilter {

    public ContrastSubFilter(float factor) {
        super(new float[]{
                factor, 0, 0, 0, 128 * (1 - factor),
                0, factor, 0, 0, 128 * (1 - factor),
                0, 0, factor, 0, 128 * (1 - factor),
                0, 0, 0, 1, 0});
    }
}
