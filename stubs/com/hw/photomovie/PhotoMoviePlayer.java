// Stand-in for the photo-movie engine's player (not served by a registry): it renders and times
// nothing; it prepares the movie's photos and reports its state (3 while playing, 4 paused).
package com.hw.photomovie;

import android.content.Context;
import android.net.Uri;

import com.hw.photomovie.render.MovieRenderer;
import com.hw.photomovie.segment.MovieSegment;
import com.hw.photomovie.timer.IMovieTimer;

import java.util.List;

public class PhotoMoviePlayer {
    public static final int IDLE = 0, PREPARED = 2, PLAYING = 3, PAUSED = 4;

    /** Told how preparing went. */
    public interface OnPreparedListener {
        /** could not prepare */
        void onError(PhotoMoviePlayer player);

        /** preparing progress, 0 to 1 */
        void onPreparing(PhotoMoviePlayer player, float progress);

        /** prepared: photos loaded of total */
        void onPrepared(PhotoMoviePlayer player, int loaded, int total);
    }

    public int state = IDLE;
    public PhotoMovie photoMovie;
    public MovieRenderer movieRenderer;
    public IMovieTimer.MovieListener movieListener;
    public OnPreparedListener onPreparedListener;
    /** loop at the end */
    public boolean loop;

    public PhotoMoviePlayer(Context context) {
    }

    public void setDataSource(PhotoMovie movie) {
        photoMovie = movie;
    }

    /**
     * Ignores the music here; the real player plays it with the movie.
     */
    public void setMusic(Context context, Uri music) {
    }

    /** Prepares the movie: checks its photos and tells the prepare listener. */
    public void prepare() {
        if (photoMovie == null) {
            return;
        }
        List<MovieSegment> segments = photoMovie.segments;
        int loaded = 0;
        for (MovieSegment segment : segments) {
            if (segment.photo.file().canRead()) {
                loaded++;
            }
        }
        if (loaded == 0) {
            if (onPreparedListener != null) {
                onPreparedListener.onError(this);
            }
            return;
        }
        state = PREPARED;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this, loaded, segments.size());
        }
    }

    /** Starts or resumes. */
    public void start() {
        if (state == PREPARED || state == PAUSED) {
            state = PLAYING;
        }
    }

    public void pause() {
        if (state == PLAYING) {
            state = PAUSED;
        }
    }

    public void stop() {
        state = IDLE;
    }
}
