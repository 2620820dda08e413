/*
 * Builds an ACTION_SEND chooser for the activity's video file v_name and attaches
 * AppConstants.shareText.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.data.store.AppConstants;
import photo.video.memory.maker.editor.mixer.ui.activity.ShareCreationVideoActivity;

/**
 * Shares the video to any app that takes one, through the app's FileProvider.
 */
public class ShareClickListener implements View.OnClickListener {
    public final ShareCreationVideoActivity activity;

    public ShareClickListener(ShareCreationVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        share.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText);
        // FileProvider turns the path into a content URI under the given authority; it throws
        // IllegalArgumentException for a file outside the paths configured for that provider.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                "photo.video.memory.maker.editor.mixer.fileprovider", new File(activity.v_name)));
        // Without this flag the chosen app could not read the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, "Share"));
    }
}
