/*
 * Handles the end of a movie recording started through VideoExportController. On success it
 * deletes the temporary trimmed-song folder, opens ShareVideoActivity with the output path and
 * creation date, shows the interstitial ad if one is loaded and dismisses the loading dialog. On
 * failure it dismisses the dialog and shows an error toast. In either case, an audio failure
 * stored on the recorder adds a second toast. The activity, dialog and creation date all come from
 * the owner controller.
 */
package app.video.export.callback;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import com.hw.photomovie.record.GLMovieRecorder;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.ShareVideoActivity;
import photo.video.memory.maker.editor.mixer.ui.activity.VideoAnimActivity;
import photo.video.memory.maker.editor.mixer.utils.AppFolders;

public class AudioRecordCallback implements GLMovieRecorder.OnRecordListener {
    public final VideoExportController owner;
    public final GLMovieRecorder recorder;
    public final File outputPath;
    /**
     * Used only in the elapsed-time log line.
     */
    public final long startTime;

    public AudioRecordCallback(VideoExportController videoExportController, long startTime, File file, GLMovieRecorder videoExporter) {
        this.owner = videoExportController;
        this.startTime = startTime;
        this.outputPath = file;
        this.recorder = videoExporter;
    }

    /**
     * Called when recording ends; success says whether it worked, and the recorder's audioRecordException field is checked
     * afterwards separately.
     */
    public void onRecordFinish(boolean success) {
        long currentTimeMillis = System.currentTimeMillis();
        // Logs milliseconds since startTime; for example, a start at 1000 and a finish at 6000
        // logs record:5000.
        Log.i("Record", "record:" + (currentTimeMillis - this.startTime));
        if (success) {
            // The trimmed songs are removed only after a successful recording.
            owner.deleteRecursively(new File(AppFolders.getFolder(owner.mediaItem.getActivity().getApplicationContext(), owner.mediaItem.getActivity().getApplicationContext().getString(R.string.temp_song_trim_folder)).toString()));
            Intent intent = new Intent(owner.mediaItem.getActivity().getApplicationContext(), ShareVideoActivity.class);
            intent.putExtra("videoPath", this.outputPath.toString());
            intent.putExtra("VideoCreationDate", owner.creationDate);
            // A new task is needed because the start uses the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.mediaItem.getActivity().getApplicationContext().startActivity(intent);
            if (VideoAnimActivity.interstitialAd.isLoaded()) {
                VideoAnimActivity.interstitialAd.show();
            }
            owner.loadingDialog.dismiss();
        } else {
            owner.loadingDialog.dismiss();
            Toast.makeText(owner.mediaItem.getActivity().getApplicationContext(), "record error!", Toast.LENGTH_LONG).show();
        }
        // Checked after both branches, so a recording that succeeded but lost its audio still
        // opens the share screen and then shows this toast.
        if (this.recorder.audioRecordException != null) {
            owner.loadingDialog.dismiss();
            Toast.makeText(owner.mediaItem.getActivity().getApplicationContext(), "record audio failed:" + this.recorder.audioRecordException, Toast.LENGTH_LONG).show();
        }
    }
}
