/*
 * Background thread that writes the selected range of the editor's loaded sound to outputPath and
 * reads the new file back with a callback that never cancels. It then returns the path as the
 * "trimSong" result extra and finishes. Any exception dismisses the progress dialog and posts
 * WriteErrorRunnable instead.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import app.audio.SoundFileLoader;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class SaveCutThread extends Thread {

    public final RingdroidEditActivity activity;
    public final String outputPath;
    public final int startMs;
    public final int endMs;

    public SaveCutThread(RingdroidEditActivity activity, String outputPath, int startMs, int endMs) {
        this.activity = activity;
        this.outputPath = outputPath;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public void run() {
        String str = "No space left on device";
        File file = new File(this.outputPath);
        try {
            // writeFile takes a start and a length, so a start of 2000 and an end of 5000 pass a
            // length of 3000.
            RingdroidEditActivity.getSoundFile(this.activity).writeFile(file, this.startMs, this.endMs - this.startMs);
            // Read the written file back in.
            SoundFileLoader.create(this.outputPath, new NoOpProgressListener(this));
        } catch (Exception e) {
            RingdroidEditActivity.getProgressDialog(this.activity).dismiss();
            CharSequence text;
            Exception e2 = null;
            // A failure whose message is exactly "No space left on device" gets the no-space text
            // and a null exception; any other failure gets the write-error text with the exception
            // attached.
            if (str.equals(e.getMessage())) {
                text = this.activity.getResources().getText(R.string.no_space_error);
            } else {
                text = this.activity.getResources().getText(R.string.write_error);
                e2 = e;
            }
            RingdroidEditActivity.getHandler(this.activity).post(new WriteErrorRunnable(this, text, e2));
            return;
        }
        RingdroidEditActivity.getProgressDialog(this.activity).dismiss();
        Intent intent = new Intent();
        intent.putExtra("trimSong", this.outputPath);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
