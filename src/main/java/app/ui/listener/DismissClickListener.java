/*
 * Stateless dialog button handler that only dismisses its dialog; the private constructor makes
 * INSTANCE the one shared object to pass wherever it is needed.
 */
package app.ui.listener;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
