// Stand-in for the photo-movie engine's recorder (not served by a registry): it encodes no video;
// it writes the output file as a manifest of the movie it is given (size, bit rate, frame rate,
// transition, music path, the photos in order) on its own thread and reports to its callback on
// the main thread.
package com.hw.photomovie.record;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.render.GLSurfaceMovieRenderer;
import com.hw.photomovie.segment.MovieSegment;

public class GLMovieRecorder {

    /** Told when recording ends. */
    public interface OnRecordListener {
        void onRecordFinish(boolean success);
    }

    /** renderer holding the movie */
    public GLSurfaceMovieRenderer movieRenderer;
    /** output configured */
    public boolean configured;
    public final HandlerThread recordThread;
    public String audioPath;
    /** why the audio failed, or null */
    public Exception audioRecordException;
    public int width, height, bitRate, frameRate, iFrameInterval;
    public String outputPath;

    public GLMovieRecorder(Context context) {
        recordThread = new HandlerThread("MovieRecorder");
        recordThread.start();
    }

    /** Records the movie, when its photos loaded, to the output path; runs on the recording thread. */
    public void record(boolean loaded, OnRecordListener callback) {
        boolean success = false;
        if (loaded) {
            try {
                PhotoMovie movie = movieRenderer.getPhotoMovie();
                JSONObject out = new JSONObject();
                out.put("width", width).put("height", height).put("bitRate", bitRate).put("frameRate", frameRate).put("keyFrameInterval", iFrameInterval);
                out.put("transition", movie.type.name());
                JSONArray photos = new JSONArray();
                for (MovieSegment segment : movie.segments) {
                    photos.put(segment.photo.path);
                }
                out.put("photos", photos);
                if (audioPath != null) {
                    if (new File(audioPath).canRead()) {
                        out.put("music", audioPath);
                    } else {
                        audioRecordException = new FileNotFoundException(audioPath);
                    }
                }
                try (FileOutputStream file = new FileOutputStream(outputPath)) {
                    file.write(out.toString(2).getBytes(StandardCharsets.UTF_8));
                }
                success = true;
            } catch (Exception ex) {
                new File(outputPath).delete();
            }
        }
        final boolean result = success;
        new Handler(Looper.getMainLooper()).post(() -> callback.onRecordFinish(result));
        recordThread.quitSafely();
    }
}
