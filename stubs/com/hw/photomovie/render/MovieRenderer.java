// Stand-in for the photo-movie engine (not served by a registry): a movie renderer; it holds the
// movie and draws nothing.
package com.hw.photomovie.render;

import com.hw.photomovie.PhotoMovie;

public class MovieRenderer {
    public PhotoMovie movie;

    public void setPhotoMovie(PhotoMovie movie) {
        this.movie = movie;
    }

    public PhotoMovie getPhotoMovie() {
        return movie;
    }
}
