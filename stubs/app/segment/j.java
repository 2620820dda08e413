// Stand-in for the photo-movie engine (not served by a registry): a movie segment showing one
// photo.
package app.segment;

public class j {
    /** Told whether the segment's photo could be loaded. */
    public interface a_2 {
        void a(boolean loaded);
    }

    public final c.e.a.b.b_2 photo;
    public a_2 g;

    public j(c.e.a.b.b_2 photo) {
        this.photo = photo;
    }

    /** Loads the photo and tells the listener. */
    public void h() {
        boolean loaded = photo.file().canRead();
        if (g != null) {
            g.a(loaded);
        }
    }
}
