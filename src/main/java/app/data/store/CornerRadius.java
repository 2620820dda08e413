package app.data.store;

/**
 * Fixes the radius at construction; the base class holds it.
 */
public final class CornerRadius extends c.l.a.b.a.d_2 {
    public CornerRadius(float radius) {
        super(radius);
    }
}
