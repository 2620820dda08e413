// Stand-in for the photo-movie engine (not served by a registry): a movie segment showing one
// photo.
package com.hw.photomovie.segment;

import com.hw.photomovie.model.PhotoData;

public class MovieSegment {
    /** Told whether the segment's photo could be loaded. */
    public interface OnSegmentPrepareListener {
        void onSegmentPrepared(boolean loaded);
    }

    public final PhotoData photo;
    public OnSegmentPrepareListener onSegmentPrepareListener;

    public MovieSegment(PhotoData photo) {
        this.photo = photo;
    }

    /** Loads the photo and tells the listener. */
    public void prepare() {
        boolean loaded = photo.file().canRead();
        if (onSegmentPrepareListener != null) {
            onSegmentPrepareListener.onSegmentPrepared(loaded);
        }
    }
}
