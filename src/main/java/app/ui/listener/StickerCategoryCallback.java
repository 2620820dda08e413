/*
 * Handles the Retrofit response for sticker categories, and either outcome first dismisses the
 * activity's progress dialog. On success, the body is stored as stickerCategory and each item's
 * category name is collected in order. That list then goes to setStickerCategories and
 * populateStickerTabs.
 */
package app.ui.listener;

import android.util.Log;

import java.util.ArrayList;

import photo.video.memory.maker.editor.mixer.bean.StickerCategory.StickerCategory.StickerCategoryPOJO;
import photo.video.memory.maker.editor.mixer.bean.StickerCategory.StickerCategory.StickerItem;
import photo.video.memory.maker.editor.mixer.ui.activity.PhotoEditActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StickerCategoryCallback implements Callback<StickerCategoryPOJO> {

    public final PhotoEditActivity activity;

    public StickerCategoryCallback(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<StickerCategoryPOJO> call, Throwable th) {
        // The progress dialog is dismissed on failure too, so the edit screen is not left blocked.
        PhotoEditActivity.getProgressDialog(activity).dismiss();
        Log.e("error", "onFailure: ", th);
    }

    @Override
    public void onResponse(Call<StickerCategoryPOJO> call, Response<StickerCategoryPOJO> response) {
        PhotoEditActivity.getProgressDialog(activity).dismiss();
        // A response outside the 2xx range only dismisses the dialog, and stickerCategory keeps
        // its previous value.
        if (response.isSuccessful()) {
            activity.stickerCategory = response.body();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.clear();
            // Names keep the item order of the response body, so name i belongs to sticker item i,
            // the index the sticker tab listener matches tab positions against.
            for (int i = 0; i < activity.stickerCategory.getSticker().size(); i++) {
                arrayList.add(((StickerItem) activity.stickerCategory.getSticker().get(i)).getCategory());
            }
            activity.setStickerCategories(arrayList);
            PhotoEditActivity.populateStickerTabs(activity, arrayList);
        }
    }

}
