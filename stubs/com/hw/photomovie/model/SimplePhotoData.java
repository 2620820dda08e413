// Stand-in for the photo-movie engine (not served by a registry): a photo read from the device.
package com.hw.photomovie.model;

import android.content.Context;

public class SimplePhotoData extends PhotoData {
    public SimplePhotoData(Context context, String path, int type) {
        super(path);
    }
}
