// Stand-in for the photo-movie engine's GL view (not served by a registry): a plain TextureView
// with the pause and resume calls; it renders nothing.
package com.hw.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLTextureView extends TextureView {
    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pauses no render thread here, unlike the real view.
     */
    public void onPause() {
    }

    public void onResume() {
    }
}
