/*
 * Fills the sticker panel when a sticker category tab is selected. Each selection starts a fresh
 * stickerFiles list. The tab position is then matched to the same index in stickerCategory's
 * sticker list, and that item's path gives a pack name. If the pack's folder is missing, a
 * download prompt is wired to downloadView; otherwise the folder's files become the adapter's
 * data.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;


import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.bean.StickerCategory.StickerCategory.StickerItem;
import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;
import photo.video.memory.maker.editor.mixer.utils.AppFolders;

public class PhotoEditStickerTabListener implements TabLayout.OnTabSelectedListener {
    public final PhotoEditActivity activity;

    public PhotoEditStickerTabListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.stickerFiles = new ArrayList<>();
        activity.stickerFiles.clear();
        // Tab 0 first shows the Animal stickers. The loop below also matches index 0 for tab 0, so
        // whenever the category list is non-empty, that result replaces or hides this list.
        if (tab.getPosition() == 0) {

            activity.stickerEmptyView.setVisibility(View.GONE);
            activity.stickerRecycler.setVisibility(View.VISIBLE);
            activity.stickerAdapter = activity.new StickerAdapter(activity, activity.loadStickerFiles("Animal", false));
            activity.stickerRecycler.setAdapter(activity.stickerAdapter);
            activity.stickerPanel.setVisibility(View.VISIBLE);
        }
        // A position past the end of the category list matches nothing, so only the new empty
        // stickerFiles remains.
        for (int i = 0; i < activity.stickerCategory.getSticker().size(); i++) {
            if (tab.getPosition() == i) {
                activity.stickerRecycler.setVisibility(View.GONE);
                activity.stickerEmptyView.setVisibility(View.GONE);
                String sticker = ((StickerItem) activity.stickerCategory.getSticker().get(i)).getStickers();
                final String[] split = sticker.split("/");
                // Example: a sticker path "a/b/hearts.pack" gives the last segment "hearts.pack"
                // and the name "hearts". The name ends at the first dot, so "hearts.v2.pack" also
                // gives "hearts". A segment with no dot makes indexOf return -1, and substring
                // then throws StringIndexOutOfBoundsException.
                String substring = split[split.length - 1].substring(0, split[split.length - 1].indexOf("."));
                // The pack folder's name is the derived name written twice, so "hearts" gives
                // "heartshearts" inside the download sticker folder.
                File file = new File(AppFolders.getFolderPath(activity.getString(R.string.download_sticker_folder_name)) + File.separator + substring + substring);
                // With no pack folder on disk, only downloadView is shown and the method returns;
                // files are listed only once the folder exists.
                if (!file.exists()) {
                    activity.downloadView.setVisibility(View.VISIBLE);
                    activity.stickerRecycler.setVisibility(View.GONE);
                    activity.stickerEmptyView.setVisibility(View.GONE);
                    // Each selection of a missing pack replaces this click listener, so it always
                    // uses the split of the latest matching tab.
                    activity.downloadView.setOnClickListener(view -> {
                        AlertDialog dialog = new AlertDialog.Builder(activity).create();
                        dialog.setMessage("Do you want to download this sticker pack?");
                        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
                        dialog.setButton(-1, "Download", (DialogInterface.OnClickListener) (dialogInterface, which) -> {
                            // Needs Wi-Fi or mobile data; with neither, only a message is shown
                            // and the dialog stays open.
                            if (activity.isWifiConnected(activity) || PhotoEditActivity.isMobileDataConnected(activity)) {
                                // The whole last path segment, extension included, is passed to
                                // downloadStickerPack, not the trimmed pack name.
                                PhotoEditActivity.downloadStickerPack(activity, split[split.length - 1]);
                                dialogInterface.dismiss();
                                return;
                            }
                            activity.showMessage("Please connect to wifi or monile data to download this sticker pack.");
                        });
                        dialog.setButton(-2, "Cancel", (DialogInterface.OnClickListener) (dialogInterface, which) -> dialogInterface.dismiss());
                        dialog.show();
                    });
                    return;
                }
                // listFiles returns null when the path is not a readable directory, and the loop
                // below would then throw NullPointerException.
                File[] listFiles = new File(AppFolders.getFolderPath(activity.getString(R.string.download_sticker_folder_name) + File.separator + substring + substring)).listFiles();
                for (int i2 = 0; i2 < listFiles.length; i2++) {
                    // Each entry is stored as its full path string through File.toString.
                    activity.stickerFiles.add(String.valueOf(listFiles[i2]));
                }
                activity.stickerAdapter = activity.new StickerAdapter(activity, activity.stickerFiles);
                activity.stickerRecycler.setAdapter(activity.stickerAdapter);
                activity.stickerRecycler.setVisibility(View.VISIBLE);
                activity.stickerPanel.setVisibility(View.VISIBLE);
                activity.downloadView.setVisibility(View.GONE);
                // Returns after the first match, since only one index can equal the tab position.
                return;
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

}
