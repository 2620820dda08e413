package photo.video.memory.maker.editor.mixer.sticker;

import okhttp3.ResponseBody;
import photo.video.memory.maker.editor.mixer.bean.StickerCategory.StickerCategory.StickerCategoryPOJO;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The sticker server, under the site's base address (AppSettings.siteBaseUrl): the category list
 * and the sticker packs (zip files of images).
 */
public interface StickerApi {

    /** Folder of the sticker packs, under the site's base address. */
    String PACK_FOLDER = "stickers/packs/";

    /**
     * A relative path, resolved against the base address given to Retrofit.
     */
    @GET("stickers/sticker_category.json")
    Call<StickerCategoryPOJO> getStickerCategories();

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
