package photo.video.memory.maker.editor.mixer;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Robolectric 4.18.1 has no shadow for SDK 35's ImageDecoder.nCreate(FileDescriptor, long, boolean,
 * Source), so ImageView.setImageURI("file://...") gets no decoder; this one reads the file through
 * the input-stream decoder that Robolectric has.
 */
@Implements(ImageDecoder.class)
public class ShadowFileImageDecoder extends ShadowImageDecoder {
    /**
     * Replaces the file-descriptor entry point so file URIs decode; length is ignored and the
     * stream reads from the descriptor's current position.
     */
    @Implementation(minSdk = 31)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
            ImageDecoder.Source src) throws IOException {
        // The 8192-byte array is the stream decoder's read buffer; preferAnimation and the source
        // pass through unchanged.
        return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, src);
    }
}
