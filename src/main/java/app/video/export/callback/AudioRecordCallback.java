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
    public final long startTime;

    public AudioRecordCallback(VideoExportController videoExportController, long j, File file, GLMovieRecorder videoExporter) {
        this.owner = videoExportController;
        this.startTime = j;
        this.outputPath = file;
        this.recorder = videoExporter;
    }

    /**
     * Called when recording ends; z reports success, and the recorder's audioRecordException field is checked
     * afterwards separately.
     */
    public void onRecordFinish(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        Log.i("Record", new StringBuilder().append("record:").append(currentTimeMillis - this.startTime).toString());
        if (z) {
            // Clears the temporary trimmed-song folder once the export has succeeded.
            owner.deleteRecursively(new File(AppFolders.getFolder(owner.mediaItem.getActivity().getApplicationContext(), owner.mediaItem.getActivity().getApplicationContext().getString(R.string.temp_song_trim_folder)).toString()));
            Intent intent = new Intent(owner.mediaItem.getActivity().getApplicationContext(), ShareVideoActivity.class);
            intent.putExtra("videoPath", this.outputPath.toString());
            intent.putExtra("VideoCreationDate", owner.creationDate);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because the start uses the application
            // context.
            intent.addFlags(268435456);
            owner.mediaItem.getActivity().getApplicationContext().startActivity(intent);
            // Shows the interstitial only when it reports being ready.
            if (VideoAnimActivity.interstitialAd.a()) {
                VideoAnimActivity.interstitialAd.a.c();
            }
            owner.loadingDialog.dismiss();
        } else {
            owner.loadingDialog.dismiss();
            Toast.makeText(owner.mediaItem.getActivity().getApplicationContext(), "record error!", 1).show();
        }
        // Runs after either branch, so a failed audio track can add a second dismiss and toast
        // even after success.
        if (this.recorder.audioRecordException != null) {
            owner.loadingDialog.dismiss();
            Toast.makeText(owner.mediaItem.getActivity().getApplicationContext(), new StringBuilder().append("record audio failed:").append(this.recorder.audioRecordException.toString()).toString(), 1).show();
        }
    }
}
