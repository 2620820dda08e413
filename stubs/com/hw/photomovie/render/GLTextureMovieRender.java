// Stand-in for the photo-movie engine (not served by a registry): the renderer of the preview view.
package com.hw.photomovie.render;

public class GLTextureMovieRender extends GLSurfaceMovieRenderer {
    public GLTextureMovieRender(GLTextureView view) {
        super(view);
    }
}
