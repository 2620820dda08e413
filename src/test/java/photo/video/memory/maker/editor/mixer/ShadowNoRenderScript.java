package photo.video.memory.maker.editor.mixer;

import android.content.Context;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A device without RenderScript: Robolectric's RenderScript runs nothing, so a blur through it
 * comes back unchanged; without it the blur library takes its own Java path.
 */
@Implements(RenderScript.class)
public class ShadowNoRenderScript {
    /**
     * Throwing from create makes RenderScript look absent, so callers take their path without it.
     */
    @Implementation
    protected static RenderScript create(Context context) {
        throw new RSRuntimeException("no RenderScript");
    }
}
