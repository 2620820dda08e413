/*
 * Builds and initializes the shared Universal Image Loader instance, with a disk cache on external
 * storage when it is usable and the app's internal cache directory otherwise. createImageLoader
 * tries a full configuration first; if any step throws, it logs the error and retries with a
 * reduced configuration. It returns null only when both attempts throw. The remaining static
 * strings hold a folder name, page names and keys; siteBaseUrl is assembled from solutionName when
 * the class initializes.
 */
package app.data.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;

public class AppSettings {

    public static String appFolderName = "SampleStudio";
    public static ImageLoader createImageLoader(Context context) {

        ImageLoader imageLoader = null;

        try{

            File cacheDir = null;
            // The external folder is used only when storage is mounted and this app or its caller
            // holds write permission; 0 is PackageManager.PERMISSION_GRANTED.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                cacheDir = new File(Environment.getExternalStorageDirectory(), ".multipleImage/Cache");
            }

            File file = cacheDir;

            if (file != null) {
                // If the folder cannot be created, mkdirs returns false and the internal cache
                // directory is used instead, so the disk cache never points at a missing external
                // folder.
                if(!file.exists()) {
                    if(!file.mkdirs()) {
                        file = context.getCacheDir();
                    }
                }
            }
            // Reached when storage is unmounted or permission is denied, since cacheDir then stays
            // null.
            if (file == null) {
                file = context.getCacheDir();
            }

            // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, so a 1000x1000 bitmap
            // takes about 2 MB instead of 4 MB; EXACTLY decodes to the exact target size.
            DisplayImageOptions.Builder defaultDisplayImageOptions = new DisplayImageOptions.Builder();
            defaultDisplayImageOptions.cacheOnDisk(true);
            defaultDisplayImageOptions.cacheInMemory(true);
            defaultDisplayImageOptions.imageScaleType(ImageScaleType.EXACTLY);
            defaultDisplayImageOptions.bitmapConfig(Bitmap.Config.RGB_565);

            ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);

            configBuilder.defaultDisplayImageOptions(defaultDisplayImageOptions.build());

            UnlimitedDiskCache diskCache = new UnlimitedDiskCache(file);
            // The builder only logs a warning when the explicit disk cache replaces any size or
            // count settings.
            configBuilder.diskCache(diskCache);

            // Bitmaps are held through weak references, so the garbage collector may reclaim them
            // under memory pressure.
            WeakMemoryCache memoryCache = new WeakMemoryCache();
            configBuilder.memoryCache(memoryCache);
            ImageLoaderConfiguration configuration = configBuilder.build();
            // getInstance returns the process-wide singleton, so every call to this method
            // configures and returns the same object.
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(configuration);
            // Turns off the library's own logging.
            L.writeLogs(false);

        }
        catch (Exception e){

            e.printStackTrace();

            // Retry with a configuration that has no disk cache.
            try{

                // The retry omits cacheInMemory and the explicit disk cache.
                DisplayImageOptions.Builder defaultDisplayImageOptions = new DisplayImageOptions.Builder();
                defaultDisplayImageOptions.cacheOnDisk(true);
                defaultDisplayImageOptions.imageScaleType(ImageScaleType.EXACTLY);
                defaultDisplayImageOptions.bitmapConfig(Bitmap.Config.RGB_565);

                ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);

                configBuilder.defaultDisplayImageOptions(defaultDisplayImageOptions.build());

                WeakMemoryCache memoryCache = new WeakMemoryCache();
                configBuilder.memoryCache(memoryCache);

                // This attempt also builds from the default options above and a weak memory cache,
                // but sets no disk cache directory.
                ImageLoaderConfiguration configuration = configBuilder.build();
                imageLoader = ImageLoader.getInstance();
                imageLoader.init(configuration);
                L.writeLogs(false);
            }
            catch (Exception e1){
                e1.printStackTrace();
            }


        }

        // Null only if both the first attempt and the retry threw, so callers must handle a null
        // loader.
        return imageLoader;

    }

    /**
     * siteBaseUrl reads this value, so it must stay declared above it, because static fields
     * initialize in textual order.
     */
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
