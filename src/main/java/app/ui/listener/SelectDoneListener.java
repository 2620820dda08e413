/*
 * Done button handler for the custom gallery. It copies the paths of the adapter's selected items
 * into a String array, in the order getSelectedItems returns them, then returns that array as the
 * "all_path" extra and finishes.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import photo.video.memory.maker.editor.mixer.ui.activity.CustomGalleryActivity;

public class SelectDoneListener implements View.OnClickListener {

    public final CustomGalleryActivity activity;

    public SelectDoneListener(CustomGalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public void onClick(View view) {
        ArrayList<GalleryItem> selectedItems = this.activity.adapter.getSelectedItems();
        String[] strArr = new String[selectedItems.size()];
        for (int i = 0; i < strArr.length; i++) {
            strArr[i] = selectedItems.get(i).path;
        }
        System.out.println("xxxx ---- " + Arrays.toString(strArr));
        Intent intent = new Intent().putExtra("all_path", strArr);
        // -1 is the value of Activity.RESULT_OK; with nothing selected, the extra is an empty
        // array.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
