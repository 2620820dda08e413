// Stand-in for the photo-movie engine's player (not served by a registry): it renders and times
// nothing; it prepares the movie's photos and reports its state (3 while playing, 4 paused).
package c.e.a;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import app.segment.j;

public class i_2 {
    public static final int IDLE = 0, PREPARED = 2, PLAYING = 3, PAUSED = 4;

    /** Told how preparing went. */
    public interface a_2 {
        /** could not prepare */
        void a(i_2 player);

        /** preparing progress, 0 to 1 */
        void a(i_2 player, float progress);

        /** prepared: photos loaded of total */
        void a(i_2 player, int loaded, int total);
    }

    /** state */
    public int a = IDLE;
    /** movie */
    public c.e.a.a_2 b;
    /** renderer */
    public c.e.a.g.g_2 c_4;
    /** movie listener */
    public c.e.a.i.a_2.a_3 e;
    /** prepare listener */
    public a_2 g;
    /** loop at the end */
    public boolean h;

    public i_2(Context context) {
    }

    /** Sets the movie. */
    public void a(c.e.a.a_2 movie) {
        b = movie;
    }

    /** Sets the music. */
    public void a(Context context, Uri music) {
    }

    /** Prepares the movie: checks its photos and tells the prepare listener. */
    public void f() {
        if (b == null) {
            return;
        }
        List<j> segments = b.b;
        int loaded = 0;
        for (j segment : segments) {
            if (segment.photo.file().canRead()) {
                loaded++;
            }
        }
        if (loaded == 0) {
            if (g != null) {
                g.a(this);
            }
            return;
        }
        a = PREPARED;
        if (g != null) {
            g.a(this, loaded, segments.size());
        }
    }

    /** Starts or resumes. */
    public void h() {
        if (a == PREPARED || a == PAUSED) {
            a = PLAYING;
        }
    }

    /** Pauses. */
    public void e() {
        if (a == PLAYING) {
            a = PAUSED;
        }
    }

    /** Stops. */
    public void i() {
        a = IDLE;
    }
}
