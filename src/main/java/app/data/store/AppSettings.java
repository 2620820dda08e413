package app.data.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

public class AppSettings {

    public static String appFolderName = "SampleStudio";
    /**
     * Returns null only if both the disk-cache setup and the memory-only retry throw.
     */
    public static c.h.a.b.e_2 createImageLoader(Context context) {

        c.h.a.b.e_2 imageLoader = null;

        try{

            File cacheDir = null;
            // External cache is used only when storage is mounted and write permission is granted;
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                cacheDir = new File(Environment.getExternalStorageDirectory(), ".multipleImage/Cache");
            }

            File file = cacheDir;

            if (file != null) {
                if(!file.exists()) {
                    // If the external folder cannot be created, fall back to the app's internal
                    // cache directory.
                    if(!file.mkdirs()) {
                        file = context.getCacheDir();
                    }
                }
            }
            if (file == null) {
                file = context.getCacheDir();
            }

            c.h.a.b.d_2.a_2 defaultDisplayImageOptions = new c.h.a.b.d_2.a_2();
            defaultDisplayImageOptions.i = true;
            defaultDisplayImageOptions.h = true;
            defaultDisplayImageOptions.j = c.h.a.b.a.d_2.EXACTLY;
            // RGB_565 uses two bytes per pixel, half of ARGB_8888, at the cost of alpha.
            defaultDisplayImageOptions.a(Bitmap.Config.RGB_565);

            c.h.a.b.g_2.a_2 configBuilder = new c.h.a.b.g_2.a_2(context);

            configBuilder.w = defaultDisplayImageOptions.a();

            c.h.a.a.a.a.b_2 diskCache = new c.h.a.a.a.a.b_2(file);
            // These checks only log a warning; the explicit disk cache still replaces any size or
            // count settings.
            if (configBuilder.p > 0L || configBuilder.q > 0) {
                c.h.a.c.c_2.c("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            if (configBuilder.t != null) {
                c.h.a.c.c_2.c("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            // Assigned after the warnings so the explicit cache wins.
            configBuilder.s = diskCache;

            c.h.a.a.b.a.c_2 memoryCache = new c.h.a.a.b.a.c_2();
            if (configBuilder.o != 0) {
                c.h.a.c.c_2.c("memoryCache() and memoryCacheSize() calls overlap each other");
            }
            configBuilder.r = memoryCache;
            c.h.a.b.g_2 configuration = configBuilder.a();
            imageLoader = c.h.a.b.e_2.a();
            imageLoader.a(configuration);
            // Set after initialising, turning off the loader's logging for later work.
            c.h.a.c.c_2.b = false;

        }
        catch (Exception e){

            e.printStackTrace();

            // Retry with a configuration that has no disk cache.
            try{

                // The retry omits the h flag and the disk cache, leaving memory caching only.
                c.h.a.b.d_2.a_2 defaultDisplayImageOptions = new c.h.a.b.d_2.a_2();
                defaultDisplayImageOptions.i = true;
                defaultDisplayImageOptions.j = c.h.a.b.a.d_2.EXACTLY;
                defaultDisplayImageOptions.a(Bitmap.Config.RGB_565);

                c.h.a.b.g_2.a_2 configBuilder = new c.h.a.b.g_2.a_2(context);

                configBuilder.w = defaultDisplayImageOptions.a();

                c.h.a.a.b.a.c_2 memoryCache = new c.h.a.a.b.a.c_2();
                if (configBuilder.o != 0) {
                    c.h.a.c.c_2.c("memoryCache() and memoryCacheSize() calls overlap each other");
                }
                configBuilder.r = memoryCache;

                c.h.a.b.g_2 configuration = configBuilder.a();
                imageLoader = c.h.a.b.e_2.a();
                imageLoader.a(configuration);
                c.h.a.c.c_2.b = false;
            }
            catch (Exception e1){
                e1.printStackTrace();
            }


        }

        return imageLoader;

    }

    public static String solutionName ="samplepublisher";

    public static String videoExitPage = "videoexit.php";

    public static String videoExitKey = "VideoExit";

    public static String videoHomeKey = "VideoHome";

    public static String videoFrontPage = "videofront.php";

    public static String privacyKey = "VideoPrivacy";

    public static String privacyPage = "app_privacy.html";

    /** Base address of the app's site (promoted apps, privacy page, stickers); ends with "/". */
    public static String siteBaseUrl = "https://www." + solutionName + ".in/";

}
