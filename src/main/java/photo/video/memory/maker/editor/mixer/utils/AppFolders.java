package photo.video.memory.maker.editor.mixer.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's folders: each is a folder of the given name under external storage, made when missing.
 */
public class AppFolders {

    /** The folder of that name, made when missing. */
    public static File getFolder(Context context, String folder) {
        return new File(getFolderPath(folder));
    }

    /** A file inside the folder of that name; the folder is made when missing. */
    public static File getFile(Context context, String folder, String fileName) {
        return new File(getFolder(context, folder), fileName);
    }

    /** The path of the folder of that name, made when missing. */
    public static String getFolderPath(String folder) {
        // The folder sits at the root of shared external storage, not in an app-private directory.
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        if (!dir.exists()) {
            // mkdirs also makes any missing parents, so a name with slashes gives nested folders.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
