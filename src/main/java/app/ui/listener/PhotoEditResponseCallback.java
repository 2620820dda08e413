/*
 * Handles the Retrofit response for a file requested by PhotoEditActivity. On a successful
 * response, it takes the file name from the request URL, writes the full and base names into the
 * activity, and hands the body to a new FileSaveTask. Unsuccessful responses and network failures
 * are only logged.
 */
package app.ui.listener;

import android.util.Log;

import okhttp3.ResponseBody;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoEditResponseCallback implements Callback<ResponseBody> {
    public final PhotoEditActivity activity;

    public PhotoEditResponseCallback(PhotoEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Called with the server's response for the requested file; on success the body is saved in the background.
     * @param call
     * @param resp
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> resp) {
        if (resp.isSuccessful()) {
            Log.d("PhotoEditActivity", "Got the body for the file");
            // The name comes from the request URL, not the response: for a URL ending in
            // /media/clip.mp4, the last split element is clip.mp4.
            String toLog = "" + resp.raw().request().url();
            String names[] = toLog.split("/");
            activity.inputFileName = names[names.length - 1];
            String fileName = names[names.length - 1];
            // The cut is at the first dot, so a name such as archive.tar.gz gives archive.
            activity.inputName = fileName.substring(0, fileName.indexOf("."));
            // The task is stored in activity.ps before execute, so the activity holds a reference
            // to the save that is running.
            activity.ps = activity.new FileSaveTask();
            activity.ps.execute(resp.body());

        } else {
            Log.d("PhotoEditActivity", "Connection failed " + resp.errorBody());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        Log.e("PhotoEditActivity", String.valueOf(t.getMessage()));
    }
}
