// Stand-in for the photo-movie engine's player (not served by a registry): it renders nothing; it
// walks the movie's photos over time on the main thread and reports its state (3 while playing).
package c.e.a;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import app.segment.j;

public class i_2 {
    public static final int IDLE = 0, INITIALIZED = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4, ENDED = 5;

    /** Told how preparing went. */
    public interface a_2 {
        /** could not prepare */
        void a(i_2 player);

        /** preparing progress, 0 to 1 */
        void a(i_2 player, float progress);

        /** prepared: photos loaded of total */
        void a(i_2 player, int loaded, int total);
    }

    public final Context context;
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
    public Uri musicUri;
    /** index of the photo showing */
    public int current;
    public int elapsed;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;

    public i_2(Context context) {
        this.context = context;
    }

    /** Sets the movie. */
    public void a(c.e.a.a_2 movie) {
        b = movie;
        if (c_4 != null) {
            movie.f = c_4;
            c_4.a(movie);
        }
        current = 0;
        elapsed = 0;
        a = INITIALIZED;
    }

    /** Sets the music. */
    public void a(Context context, Uri music) {
        musicUri = music;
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
            g.a(this, 1f);
            g.a(this, loaded, segments.size());
        }
    }

    /** Starts or resumes. */
    public void h() {
        if (a != PREPARED && a != PAUSED && a != ENDED) {
            return;
        }
        boolean resume = a == PAUSED;
        if (a == ENDED) {
            current = 0;
            elapsed = 0;
        }
        a = PLAYING;
        if (e != null) {
            if (resume) {
                e.c();
            } else {
                e.a();
            }
        }
        handler.removeCallbacks(step);
        handler.postDelayed(step, b.b.get(current).duration);
    }

    /** Pauses. */
    public void e() {
        if (a != PLAYING) {
            return;
        }
        handler.removeCallbacks(step);
        a = PAUSED;
        if (e != null) {
            e.b();
        }
    }

    /** Stops. */
    public void i() {
        handler.removeCallbacks(step);
        current = 0;
        elapsed = 0;
        a = IDLE;
    }

    private void step() {
        if (a != PLAYING) {
            return;
        }
        elapsed += b.b.get(current).duration;
        current++;
        if (current >= b.b.size()) {
            if (!h) {
                current = b.b.size() - 1;
                a = ENDED;
                if (e != null) {
                    e.d();
                }
                return;
            }
            current = 0;
            elapsed = 0;
        }
        if (e != null) {
            e.a(elapsed);
        }
        handler.postDelayed(step, b.b.get(current).duration);
    }
}
