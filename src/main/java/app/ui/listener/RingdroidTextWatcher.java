/*
 * Keeps the waveform selection in step with the start and end time fields of
 * RingdroidEditActivity. After each edit, any field that has focus is parsed as seconds and
 * converted to waveform pixels. The result is applied as the selection start or end, followed by a
 * redraw.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import photo.video.memory.maker.editor.mixer.ui.activity.RingdroidEditActivity;

public class RingdroidTextWatcher  implements TextWatcher {


    public final RingdroidEditActivity activity;

    public RingdroidTextWatcher(RingdroidEditActivity activity) {
        this.activity = activity;

    }

    /**
     * Only afterTextChanged acts; this callback and onTextChanged are required by TextWatcher and
     * left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (activity.mStartText.hasFocus()) {
            // Text that is not a number, such as abc or 1.2.3, throws NumberFormatException, which
            // is swallowed, so the selection keeps its previous value until the text parses.
            try {
                activity.setSelectionStart(activity.mWaveformView
                        .secondsToPixels(Double.parseDouble(activity.mStartText.getText().toString())));
                activity.updateDisplay();
            } catch (NumberFormatException e) {
            }
        }
        if (activity.mEndText.hasFocus()) {
            try {
                activity.setSelectionEnd(activity.mWaveformView
                        .secondsToPixels(Double.parseDouble(activity.mEndText.getText().toString())));
                activity.updateDisplay();
            } catch (NumberFormatException e) {
            }
        }
    }


}
