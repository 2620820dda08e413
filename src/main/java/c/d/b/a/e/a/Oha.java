package c.d.b.a.e.a;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's folders: each is a folder of the given name under external storage, made when missing.
 */
public class Oha {

    /** The folder of that name, made when missing. */
    public static File a(Context context, String folder) {
        return new File(b(folder));
    }

    /** A file inside the folder of that name; the folder is made when missing. */
    public static File a(Context context, String folder, String fileName) {
        return new File(a(context, folder), fileName);
    }

    /** The path of the folder of that name, made when missing. */
    public static String b(String folder) {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** A movie of the source's photos with the given transition. */
    public static c.e.a.a_2 a(c.e.a.b.c_2 source, c.e.a.b_2 type) {
        return new c.e.a.a_2(source, type);
    }
}
