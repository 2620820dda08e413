/*
 * Dialog subclass whose static getTitle returns the fixed text "Music".
 */
package app.video.maker.editor.core.main.audio;

import android.app.Dialog;

public class MusicDialog extends Dialog {
    protected MusicDialog() {
        super(null);
    }

    public static String getTitle() {
        return "Music";
    }
}
