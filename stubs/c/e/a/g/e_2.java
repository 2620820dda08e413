// Stand-in for the photo-movie engine (not served by a registry): the renderer of the preview view.
package c.e.a.g;

import com.hw.photomovie.render.GLTextureView;

public class e_2 extends c_2 {
    public e_2(GLTextureView view) {
        super(view);
    }
}
