/*
 * Scans one file path with the activity's media scanner once the scanner connection is up. When
 * that scan reports completion, it disconnects the same scanner.
 */
package app.ui.listener;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

public class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

    public final PhotoEditActivity activity;
    public final String path;

    public MediaScanClient(PhotoEditActivity activity, String media) {
        this.activity = activity;
        this.path = media;
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        PhotoEditActivity.getMediaScanner(activity).scanFile(this.path, null);
        Log.i("msClient obj", "connection established");
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnecting after the single scan releases the connection; the path and URI the
        // callback receives are not used.
        PhotoEditActivity.getMediaScanner(activity).disconnect();
        Log.i("msClient obj", "scan completed");
    }
}
