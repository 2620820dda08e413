// Stand-in for the photo-movie engine (not served by a registry): the transition types a movie is
// built with.
package c.e.a;

public enum b_2 {
    HORIZONTAL_TRANS, VERTICAL_TRANS, WINDOW, GRADIENT, SCALE_TRANS, THAW, SCALE
}
