/*
 * Lets the user reorder the chosen photos in a drag-and-drop grid, then copies them in that order
 * into the save-image folder as numbered JPEG files and opens VideoAnimActivity. onCreate requests
 * a native ad, loads the header font and attaches a PhotoArrangeAdapter to the grid. The create
 * button points selectedImagePaths at the adapter's items and starts CopyImagesTask. That task
 * shows a progress overlay, clears the folder and copies each photo in the background, then
 * dismisses the overlay and moves on. populateAdView fills a native ad layout and hides the views
 * for assets the ad lacks.
 */
package photo.video.memory.maker.editor.mixer.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import b.w.S;

import com.kaopiz.kprogresshud.KProgressHUD;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.Kka;
import com.google.android.gms.internal.ads.Ta;
import com.google.android.gms.internal.ads.bc;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.nla;
import com.google.android.gms.internal.ads.vla;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.dndgridview.DNDGridView;
import photo.video.memory.maker.editor.mixer.dnd.ItemPosition;
import photo.video.memory.maker.editor.mixer.utils.AppFolders;

import app.ui.listener.PhotoArrangeAdListener;
import app.ui.listener.PhotoArrangeAdapter;
import app.ui.listener.PhotoArrangeCallback;
import app.ui.listener.PhotoArrangeNativeAdListener;

/**
 * The back button is replaced by a discard dialog, and the create button leaves through
 * CopyImagesTask, so these are the two exits shown here.
 */
public class PhotoArrangeActivity extends AppCompatActivity {
    public DNDGridView gridView;
    public ImageView createVideoButton;
    public TextView headerText;
    public ArrayList selectedImagePaths;
    public LinearLayout adContainer;
    public CardView adCardView;
    /**
     * Built in onPreExecute and dismissed in onPostExecute, so it exists only while a copy is
     * running.
     */
    public KProgressHUD progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_arrange);

        AdLoader adLoader;
        // The SDK is initialised with the app ID from resources before the native loader below is
        // set up.
        MobileAds.initialize((Context) this, this.getResources().getString(R.string.google_app_id));
        Context context = this.getApplicationContext();
        String adUnitId = this.getString(R.string.google_native_id);
        // Throws NullPointerException with this message if the application context were null,
        // before any loader work starts.
        Preconditions.checkNotNull((Object) context, (Object) "context cannot be null");
        // The loader handle gets the context and the native ad unit ID; listeners and options are
        // attached to it next, before it is turned into an AdLoader.
        vla nativeAdLoader = nla.a.c_4.a(context, adUnitId, new mf());
        try {
            // Each registration has its own try, so a RemoteException in one is only logged and
            // the following registrations still run.
            nativeAdLoader.a(new lc(new PhotoArrangeNativeAdListener(this)));
        } catch (RemoteException e) {
            S.d("Failed to add google native ad listener", e);
        }
        NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
        VideoOptions.Builder builder2 = new VideoOptions.Builder();
        // Video in the native ad starts with sound on.
        builder2.setStartMuted(false);
        VideoOptions videoOptions = builder2.build();
        builder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = builder.build();
        try {
            nativeAdLoader.a(new Ta(adOptions));
        } catch (RemoteException e) {
            S.d("Failed to specify native ad options", e);
        }
        try {
            nativeAdLoader.a(new Kka(new PhotoArrangeAdListener(this)));
        } catch (RemoteException e) {
            S.d("Failed to set AdListener.", e);
        }
        try {
            // When building the loader throws, adLoader is left null and no ad is requested.
            adLoader = new AdLoader(context, nativeAdLoader._a());
        } catch (RemoteException e) {
            S.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        // These IDs come from activity_photo_arrange, which setContentView must have inflated
        // first or findViewById returns null.
        createVideoButton = (ImageView) findViewById(R.id.iv_create_viedo);
        headerText = (TextView) findViewById(R.id.tv_header);
        Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/a1.otf");
        headerText.setTypeface(myfont);
        gridView = (DNDGridView) findViewById(R.id.id_dndgridview);
        final PhotoArrangeAdapter mAdapter = new PhotoArrangeAdapter(this, this, R.layout.dnd_item);
        gridView.setAdapter(mAdapter);
        // The field is given the adapter's own list object, not a copy, so the task copies photos
        // in whatever order the grid holds at click time.
        createVideoButton.setOnClickListener(view -> {
            selectedImagePaths = mAdapter.items;
            new CopyImagesTask().execute();
        });
    }


    /**
     * Inner (non-static) task, so it reads selectedImagePaths and progressDialog of the enclosing
     * activity; onPreExecute runs on the UI thread before doInBackground, and onPostExecute runs
     * on it afterwards.
     */
    private class CopyImagesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            // The save folder holds only this memory's photos.
            File[] oldImages = AppFolders.getFolder(PhotoArrangeActivity.this, getString(R.string.save_image_folder)).listFiles();
            // listFiles returns null when the folder is missing or unreadable, and the null test
            // then skips the loop.
            for (int i = 0; oldImages != null && i < oldImages.length; i++) {
                // Clearing first stops leftovers: after six photos wrote image0 to image5, a later
                // run of four would otherwise leave image4.jpg and image5.jpg behind.
                oldImages[i].delete();
            }
            // The list index becomes the file number, so grid position 0 is image0.jpg and
            // position 2 is image2.jpg.
            for (int i = 0; i < selectedImagePaths.size(); i++) {
                String imagePath=selectedImagePaths.get(i).toString().trim().substring(7);
                copyFile(imagePath, "image" + i + ".jpg");
            }
            return null;
        }

        @Override
        public void onPostExecute(Void param) {
            super.onPostExecute(param);
            progressDialog.dismiss();
            Intent videoAnimIntent = new Intent(getApplicationContext(), VideoAnimActivity.class);
            startActivity(videoAnimIntent);
            // Finishing takes this screen off the back stack once VideoAnimActivity has been
            // started.
            finish();
        }

        @Override
        public void onPreExecute() {
            progressDialog = new KProgressHUD(PhotoArrangeActivity.this);
            progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            progressDialog.setLabel("Please wait..");
            // The overlay cannot be dismissed by the user while files are being copied.
            progressDialog.setCancellable(false);
            progressDialog.setAnimationSpeed(2);
            // A dim amount of 0 leaves the screen behind the spinner undimmed.
            progressDialog.setDimAmount(0.0f);
            progressDialog.show();
            super.onPreExecute();
        }
    }

    /**
     * Pairs a grid position, passed up to ItemPosition, with a thumbnail and a title view.
     */
    public class GridItemHolder extends ItemPosition {
        public ImageView thumbnailView;
        public TextView titleView;

        public GridItemHolder(int position) {
            super(position);
        }
    }

    /**
     * super.onBackPressed is not called, so back only leaves the screen through the dialog's "Yes"
     * button.
     */
    @Override
    public void onBackPressed() {
        AlertDialog myAlertDialog;
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        myAlertDialog = ad.create();
        myAlertDialog.setCancelable(false);
        myAlertDialog.setTitle("Discard Changes?");
        // The positive button is labelled "No" and only closes the dialog; the negative button,
        // labelled "Yes", closes it and finishes the activity.
        myAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "No", (dialog, which) -> dialog.dismiss());
        myAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Yes", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        myAlertDialog.show();
    }

    /**
     * Each asset view is registered with adView, then filled or hidden, and setNativeAd is called
     * only at the end, after all the views are in place.
     */
    public final void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Missing text assets use INVISIBLE, which keeps their layout space; the icon below uses
        // GONE, which removes its space.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon is read through the cast to bc rather than a public getter; the cast throws
        // ClassCastException if the ad object is of another type.
        if (((bc) nativeAd).c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((bc) nativeAd).c_4.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The rating is a Double, turned into a float for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Lifecycle callbacks are attached only when the ad carries video.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new PhotoArrangeCallback(this));
        }
    }

    /**
     * Copies src to tarfName in the save-image folder through a 1 KB buffer. A missing source is
     * only logged. Any exception is printed and swallowed, so callers never learn of failure. The
     * streams are closed on every path.
     */
    public void copyFile(String src, String tarfName) {

        File sourceLocation = new File(src);
        // The "" concatenation turns the value from AppFolders.getFile into a String for the File constructor.
        File targetLocation = new File(AppFolders.getFile(PhotoArrangeActivity.this, getString(R.string.save_image_folder), tarfName) + "");
        Log.v("PhotoArrangeActivity", "sourceLocation: " + sourceLocation);
        Log.v("PhotoArrangeActivity", "targetLocation: " + targetLocation);
        try {
            String logData = "";
            if (sourceLocation.exists()) {
                try (FileInputStream in = new FileInputStream(sourceLocation);
                     FileOutputStream out = new FileOutputStream(targetLocation)) {

                    // Copy the bits from instream to outstream
                    byte[] buf = new byte[1024];
                    int len;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                }
                // Reached only when the whole copy finished without an exception, because an
                // exception jumps past this line.
                logData = "Copy file successful.";
            } else {
                logData = "Copy file failed. Source file missing.";
            }
            Log.v("PhotoArrangeActivity", logData);
        } catch (NullPointerException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ArrayList<String> getTempImagePaths() {
        ArrayList<String> imageList = null;
        File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.temp_image_folder));

        File[] imageFiles = dir.listFiles();
        if (imageFiles != null) {
            // File ordering compares path names, so "image10.jpg" sorts before "image2.jpg".
            Arrays.sort(imageFiles);
            imageList = new ArrayList<String>();
            for (File file : imageFiles) {
                imageList.add("file://" + file);
            }
        }

        return imageList;
    }

}
