/*
 * Background thread that loads the editor's chosen audio file with SoundFileLoader, reports
 * progress through the given callback, and sends the outcome back through the editor's handler. A
 * null result becomes an extension message for UnsupportedExtensionRunnable, and a thrown
 * exception becomes LoadErrorRunnable. Success posts FinishLoadRunnable unless the keep-going flag
 * was cleared, in which case the activity finishes. The progress dialog is dismissed on each of
 * these paths.
 */
package app.ui.listener;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

import app.audio.SoundFileLoader;

public class FileLoadThread extends Thread {

    public final RingdroidEditActivity activity;
    public final SoundFileLoader.ProgressCallback progressCallback;


    public FileLoadThread(RingdroidEditActivity activity, SoundFileLoader.ProgressCallback progressCallback) {
        this.activity = activity;
        this.progressCallback = progressCallback;
    }

    @Override
    public void run() {
        try {
            RingdroidEditActivity.setSoundFile(this.activity, SoundFileLoader.create(RingdroidEditActivity.getFile(this.activity).getAbsolutePath(), this.progressCallback));
            if (RingdroidEditActivity.getSoundFile(this.activity) == null) {
                RingdroidEditActivity.getProgressDialog(this.activity).dismiss();
                // The lower-cased name is split on dots and the last piece is taken as the
                // extension: "Song.MP3" gives ["song", "mp3"], so the message ends in "mp3".
                // "song" and "song." each give a single piece, because split drops trailing empty
                // strings, so they get the no-extension message.
                String[] split = RingdroidEditActivity.getFile(this.activity).getName().toLowerCase().split("\\.");
                String string;
                if (split.length < 2) {
                    string = this.activity.getResources().getString(R.string.no_extension_error);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(this.activity.getResources().getString(R.string.bad_extension_error));
                    stringBuilder.append(" ");
                    stringBuilder.append(split[split.length - 1]);
                    string = stringBuilder.toString();
                }
                RingdroidEditActivity.getHandler(this.activity).post(new UnsupportedExtensionRunnable(this, string));
                return;
            }
        } catch (Exception e) {
            // Any exception dismisses the dialog, puts its text in the info view on the main thread,
            // and posts a read error.
            RingdroidEditActivity.getProgressDialog(this.activity).dismiss();
            e.printStackTrace();
            RingdroidEditActivity.getHandler(this.activity).post(() -> RingdroidEditActivity.getInfoText(this.activity).setText(e.toString()));
            RingdroidEditActivity.getHandler(this.activity).post(new LoadErrorRunnable(this, e));
            return;
        }
        RingdroidEditActivity.getProgressDialog(this.activity).dismiss();
        if (RingdroidEditActivity.isLoadingKeepGoing(this.activity)) {
            RingdroidEditActivity.getHandler(this.activity).post(new FinishLoadRunnable(this));
        } else {
            this.activity.finish();
        }
    }
}
