package listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the rescan of a deleted video's path.
 */
public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Only logs; nothing waits on the scan.
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
