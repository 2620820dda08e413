// Stand-in for the photo-movie engine (not served by a registry): a renderer bound to a view; a
// second one made from it renders for the recorder.
package com.hw.photomovie.render;

public class GLSurfaceMovieRenderer extends MovieRenderer {
    public GLSurfaceMovieRenderer(GLTextureView view) {
    }

    public GLSurfaceMovieRenderer(GLSurfaceMovieRenderer other) {
    }
}
