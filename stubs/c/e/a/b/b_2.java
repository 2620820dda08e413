// Stand-in for the photo-movie engine (not served by a registry): one photo of a movie, by path.
package c.e.a.b;

import android.net.Uri;

import java.io.File;

public class b_2 {
    public final String path;
    public final int type;

    public b_2(String path, int type) {
        this.path = path;
        this.type = type;
    }

    /** The photo's file, from a file:// uri or a plain path. */
    public File file() {
        String p = path.startsWith("file:") ? Uri.parse(path).getPath() : path;
        return new File(p);
    }
}
