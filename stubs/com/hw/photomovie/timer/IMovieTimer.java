// Stand-in for the photo-movie engine (not served by a registry): holds the movie listener type.
package com.hw.photomovie.timer;

public interface IMovieTimer {
    /** Told how the movie plays. */
    interface MovieListener {
        void onMovieStarted();

        /** played up to this many milliseconds */
        void onMovieUpdate(int elapsedMs);

        void onMoviePaused();

        void onMovieResumed();

        void onMovieEnd();
    }
}
