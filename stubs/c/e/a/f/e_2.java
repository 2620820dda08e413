// Stand-in for the photo-movie engine's recorder (not served by a registry): it encodes no video;
// it writes the output file as a manifest of the movie it is given (size, bit rate, frame rate,
// transition, music path, the photos in order) on its own thread and reports to its callback on
// the main thread.
package c.e.a.f;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.segment.j;

public class e_2 {

    /** Told when recording ends. */
    public interface b_2 {
        void a(boolean success);
    }

    /** renderer holding the movie */
    public c.e.a.g.c_2 b;
    /** output configured */
    public boolean c_4;
    /** recording thread */
    public final HandlerThread d;
    /** audio path */
    public String e;
    /** why the audio failed, or null */
    public Exception g;
    /** width, height, bit rate, frame rate, key frame interval */
    public int h, i, j, k, l;
    /** output path */
    public String s;

    public e_2(Context context) {
        d = new HandlerThread("MovieRecorder");
        d.start();
    }

    /** Records the movie, when its photos loaded, to the output path; runs on the recording thread. */
    public void a(boolean loaded, b_2 callback) {
        boolean success = false;
        if (loaded) {
            try {
                c.e.a.a_2 movie = b.a();
                JSONObject out = new JSONObject();
                out.put("width", h).put("height", i).put("bitRate", j).put("frameRate", k).put("keyFrameInterval", l);
                out.put("transition", movie.type.name());
                JSONArray photos = new JSONArray();
                for (j segment : movie.b) {
                    photos.put(segment.photo.path);
                }
                out.put("photos", photos);
                if (e != null) {
                    if (new File(e).canRead()) {
                        out.put("music", e);
                    } else {
                        g = new FileNotFoundException(e);
                    }
                }
                try (FileOutputStream file = new FileOutputStream(s)) {
                    file.write(out.toString(2).getBytes(StandardCharsets.UTF_8));
                }
                success = true;
            } catch (Exception ex) {
                new File(s).delete();
            }
        }
        final boolean result = success;
        new Handler(Looper.getMainLooper()).post(() -> callback.a(result));
        d.quitSafely();
    }
}
