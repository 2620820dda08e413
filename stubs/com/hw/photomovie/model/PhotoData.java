// Stand-in for the photo-movie engine (not served by a registry): one photo of a movie, by path.
package com.hw.photomovie.model;

import android.net.Uri;

import java.io.File;

public class PhotoData {
    public final String path;
    public PhotoData(String path) {
        this.path = path;
    }

    /** The photo's file, from a file:// uri or a plain path. */
    public File file() {
        String p = path.startsWith("file:") ? Uri.parse(path).getPath() : path;
        return new File(p);
    }
}
