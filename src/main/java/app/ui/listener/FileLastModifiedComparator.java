/*
 * Orders File objects oldest first by their last-modified time. The constructor's activity
 * argument is not stored.
 */
package app.ui.listener;

import java.io.File;
import java.util.Comparator;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

public class FileLastModifiedComparator implements Comparator {
    public FileLastModifiedComparator(PhotoEditActivity photoEditActivity) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Both arguments must be File instances, or the cast throws ClassCastException.
        long lastModified = ((File) obj).lastModified();
        long lastModified2 = ((File) obj2).lastModified();
        if (lastModified < lastModified2) {
            return -1;
        }
        return lastModified == lastModified2 ? 0 : 1;
    }
}
