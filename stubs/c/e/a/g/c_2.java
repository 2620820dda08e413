// Stand-in for the photo-movie engine (not served by a registry): a renderer bound to a view; a
// second one made from it renders for the recorder.
package c.e.a.g;

import com.hw.photomovie.render.GLTextureView;

public class c_2 extends g_2 {
    public c_2(GLTextureView view) {
    }

    public c_2(c_2 other) {
    }
}
