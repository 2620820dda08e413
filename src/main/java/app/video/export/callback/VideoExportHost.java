/*
 * Gives the export controller its activity, a GL texture view and a setter for transitions.
 */
package app.video.export.callback;

import android.app.Activity;

import com.hw.photomovie.render.GLTextureView;

import java.util.List;

import app.ui.transfer.TransferItem;

public interface VideoExportHost {
    Activity getActivity();

    GLTextureView getGlView();

    void setTransitions(List<TransferItem> list);
}
