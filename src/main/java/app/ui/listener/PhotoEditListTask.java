/*
 * Captures List<String> as a Gson TypeToken so JSON can be parsed into a list of strings.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

public class PhotoEditListTask extends TypeToken<List<String>> {
    public PhotoEditListTask(PhotoEditActivity photoEditActivity) {
    }
}
