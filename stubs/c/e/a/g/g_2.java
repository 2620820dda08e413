// Stand-in for the photo-movie engine (not served by a registry): a movie renderer; it holds the
// movie and draws nothing.
package c.e.a.g;

public class g_2 {
    public c.e.a.a_2 movie;

    /** Sets the movie. */
    public void a(c.e.a.a_2 movie) {
        this.movie = movie;
    }

    /** The movie. */
    public c.e.a.a_2 a() {
        return movie;
    }
}
