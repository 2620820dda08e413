// Stand-in for the photo-movie engine (not served by a registry): one photo of a movie, by path.
package c.e.a.b;

import android.net.Uri;

import java.io.File;

public class b_2 {
    public final String path;
    public b_2(String path) {
        this.path = path;
    }

    /** The photo's file, from a file:// uri or a plain path. */
    public File file() {
        String p = path.startsWith("file:") ? Uri.parse(path).getPath() : path;
        return new File(p);
    }
}
