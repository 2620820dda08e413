// Stand-in for the photo-movie engine (not served by a registry): holds the movie listener type.
package c.e.a.i;

public class a_2 {
    /** Told how the movie plays. */
    public interface a_3 {
        /** started */
        void a();

        /** played up to this many milliseconds */
        void a(int elapsedMs);

        /** paused */
        void b();

        /** resumed */
        void c();

        /** ended */
        void d();
    }
}
