// Stand-in for the photo-movie engine (not served by a registry): a movie, one segment per photo
// of its source, in order, with one transition type.
package com.hw.photomovie;

import com.hw.photomovie.model.PhotoData;
import com.hw.photomovie.model.PhotoSource;
import com.hw.photomovie.render.MovieRenderer;
import com.hw.photomovie.segment.MovieSegment;

import java.util.ArrayList;
import java.util.List;

public class PhotoMovie {
    /** the photos the movie is made of */
    public final PhotoSource photoSource;
    /** the segments, one a photo */
    public final List<MovieSegment> segments = new ArrayList<>();
    /** the renderer that shows it */
    public MovieRenderer movieRenderer;
    public final PhotoMovieFactory.PhotoMovieType type;

    public PhotoMovie(PhotoSource source, PhotoMovieFactory.PhotoMovieType type) {
        this.photoSource = source;
        this.type = type;
        for (PhotoData photo : source.photos) {
            segments.add(new MovieSegment(photo));
        }
    }
}
