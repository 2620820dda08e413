package photo.video.memory.maker.editor.mixer.gallery.picker;

import android.app.Activity;

import photo.video.memory.maker.editor.mixer.gallery.PickerConfig;

/**
 * Holds the picker settings and the activity that starts the picker.
 */
public class PickerBuilder {

    public final Activity activity;
    /**
     * Each builder owns its own PickerConfig, starting from that class's defaults.
     */
    public final PickerConfig config = new PickerConfig();

    public PickerBuilder(Activity activity) {
        this.activity = activity;
    }
}
