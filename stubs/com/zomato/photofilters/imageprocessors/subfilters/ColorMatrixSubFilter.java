// Stand-in for a photo-filter library: one 4x5 colour matrix (as android.graphics.ColorMatrix) applied to ARGB pixels.
package com.zomato.photofilters.imageprocessors.subfilters;

public class ColorMatrixSubFilter {

    /** Row-major 4x5 matrix: R, G, B, A rows of (r, g, b, a, offset). */
    public final float[] matrix;

    public ColorMatrixSubFilter(float[] matrix) {
        this.matrix = matrix;
    }

    /** Grey: each channel becomes the luminance. */
    public static ColorMatrixSubFilter grey() {
        return new ColorMatrixSubFilter(new float[]{
                0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Sepia: warm brown tones. */
    public static ColorMatrixSubFilter sepia() {
        return new ColorMatrixSubFilter(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Brightness: adds the amount (-255..255) to each colour channel. */
    public static ColorMatrixSubFilter brightness(int amount) {
        return new ColorMatrixSubFilter(new float[]{
                1, 0, 0, 0, amount,
                0, 1, 0, 0, amount,
                0, 0, 1, 0, amount,
                0, 0, 0, 1, 0});
    }

    /** Applies the matrix to each ARGB pixel in place, clamping channels to 0..255. */
    public void process(int[] pixels) {
        float[] m = matrix;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float al = p >>> 24, r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, bl = p & 0xff;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * bl + m[3] * al + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * bl + m[8] * al + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * bl + m[13] * al + m[14]);
            int na = clamp(m[15] * r + m[16] * g + m[17] * bl + m[18] * al + m[19]);
            pixels[i] = (na << 24) | (nr << 16) | (ng << 8) | nb;
        }
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }
}
