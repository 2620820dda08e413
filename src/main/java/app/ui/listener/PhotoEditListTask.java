package app.ui.listener;

import c.d.e.c.a_2;

import java.util.List;

import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

/**
 * Task typed on a list of strings; the activity passed in is not kept.
 */
public class PhotoEditListTask extends a_2<List<String>> {
    public PhotoEditListTask(PhotoEditActivity photoEditActivity) {
    }
}
