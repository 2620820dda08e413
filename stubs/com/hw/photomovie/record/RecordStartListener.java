// Stand-in for the photo-movie engine (not served by a registry): starts the recording on the
// recorder's thread once the first segment has loaded.
package com.hw.photomovie.record;

import android.os.Handler;

import com.hw.photomovie.segment.MovieSegment;

public class RecordStartListener implements MovieSegment.OnSegmentPrepareListener {
    public final GLMovieRecorder recorder;
    public final MovieSegment segment;
    public final Handler handler;
    public final GLMovieRecorder.OnRecordListener callback;

    public RecordStartListener(GLMovieRecorder recorder, MovieSegment segment, Handler handler,
                               GLMovieRecorder.OnRecordListener callback) {
        this.recorder = recorder;
        this.segment = segment;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onSegmentPrepared(boolean loaded) {
        segment.onSegmentPrepareListener = null;
        handler.post(() -> recorder.record(loaded, callback));
    }
}
