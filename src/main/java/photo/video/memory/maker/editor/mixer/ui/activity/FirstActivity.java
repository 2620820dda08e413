/*
 * Runs the home screen: it requests a native ad and an interstitial ad, wires the three image
 * buttons, and, when a network is connected, starts ShuffleTask to fill the promoted-app list from
 * a server on a background thread. ShuffleTask calls fetchApps, which posts this app's package
 * name, parses the JSON reply into mAllAppList, and then builds a random ordering in mPlist before
 * messaging the handler. Taps lead to the photo picker, to VideoCreationActivity or to the rating
 * page. The picker's result returns through onActivityResult, which opens PhotoEditActivity.
 * Static helpers such as loadApps, getHandler, showLinkViews and showNativeAd expose members to
 * the separate listener and handler classes that receive this activity.
 */
package photo.video.memory.maker.editor.mixer.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import b.w.S;


import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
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

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.gallery.PickedImage;
import photo.video.memory.maker.editor.mixer.gallery.PickerConfig;
import photo.video.memory.maker.editor.mixer.gallery.camera.CameraActivty;
import photo.video.memory.maker.editor.mixer.gallery.imagepicker.ImagePickerActivity;
import photo.video.memory.maker.editor.mixer.gallery.picker.PickerBuilder;
import app.ui.listener.FirstActivityAdListener;
import app.ui.listener.FirstActivityInterstitialListener;
import app.ui.listener.FirstActivityCallback;
import app.ui.listener.FirstActivityHandler;
import app.ui.listener.FirstActivityPolicyClickListener;
import app.ui.listener.NativeAdLoadedListener;
import app.ui.listener.PlayStorePromptClickListener;
import app.data.store.AppConstants;
import app.data.store.AppSettings;
import photo.video.memory.maker.editor.mixer.utils.ExpandableHeightGridView;
import app.data.store.MediaItem;
import photo.video.memory.maker.editor.mixer.utils.PermissionHelper;
import photo.video.memory.maker.editor.mixer.utils.AppFolders;

public class FirstActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, View.OnClickListener {
    public ImageView iv_creation;
    public ImageView iv_gallery, iv_rate;
    public InterstitialAd interstitial;
    public Context ctx;
    public Intent intent;
    public RelativeLayout linkLayout;
    public FrameLayout fl_adplaceholder;

    /**
     * Entries from the server whose package differs from this app. It is appended on the
     * background thread in fetchApps and is never cleared here.
     */
    public ArrayList<MediaItem> mAllAppList = new ArrayList<>();
    /**
     * Starts empty and is replaced in doInBackground by a random permutation of mAllAppList. It
     * holds the same MediaItem objects, not copies made here.
     */
    public ArrayList<MediaItem> mPlist = new ArrayList<>();

    /**
     * Receives message 0 when ShuffleTask finishes, even if no apps were found, and message 99
     * when that work throws.
     */
    public Handler handler = new FirstActivityHandler(this);
    /**
     * Indices of mAllAppList already placed into mPlist during the shuffle. It lets repeated
     * random draws be rejected.
     */
    public ArrayList<Integer> integers;
    /**
     * Raw response body from the server. It keeps its previous value, null on the first run, when
     * the request throws.
     */
    public String jsonRow;
    /**
     * Overwritten with this app's trimmed package name once per entry in the response, so after a
     * fetch it equals the package name whenever the data array was non-empty.
     */
    public String lastappnm;
    public TextView tv_header;

    /**
     * Images returned by the picker, replaced on every accepted result in onActivityResult.
     */
    public ArrayList<PickedImage> listOfImage = new ArrayList<>();

    /**
     * Shared by every LinkAdapter row. getView points it at the holder of the row being bound, so
     * it is only meaningful during that call.
     */
    public ViewHolder viewHolder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        fl_adplaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        // The SDK is initialized with the app id before any ad request is built below.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        AdLoader adLoader;
        String str = getString(R.string.google_native_id);
        Preconditions.checkNotNull((Object) this, (Object) "context cannot be null");
        // Every following registration configures this same builder, and the loader is only built
        // from it after all three steps.
        vla adLoaderBuilder = nla.a.c_4.a(this, str, new mf());
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);
        // Each registration has its own try, so a RemoteException in one step is only logged and
        // the remaining steps still run.
        try {
            adLoaderBuilder.a(new lc(nativeAdLoadedListener));
        } catch (RemoteException e2) {
            S.d("Failed to add google native ad listener", e2);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in native ads starts with sound on.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            adLoaderBuilder.a(new Ta(adOptions));
        } catch (RemoteException e3) {
            S.d("Failed to specify native ad options", e3);
        }
        FirstActivityAdListener firstActivityAdListener = new FirstActivityAdListener(this);
        try {
            adLoaderBuilder.a(new Kka(firstActivityAdListener));
        } catch (RemoteException e4) {
            S.d("Failed to set AdListener.", e4);
        }
        try {
            // If building throws, adLoader stays null, no native request is sent, and onCreate
            // continues with the interstitial.
            adLoader = new AdLoader(this, adLoaderBuilder._a());
        } catch (RemoteException e5) {
            S.c("Failed to build AdLoader.", e5);
            adLoader = null;
        }
        // The native ad request is sent only after the listener, the options and the ad listener
        // have all been attached to the builder, and only when the loader was built.
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        //Interstitial Ad
        interstitial = new InterstitialAd(FirstActivity.this);
        // The interstitial is requested once here. opneNewMemory and onActivityResult show it only
        // if it has finished loading, and requestNewInterstitial loads a replacement.
        interstitial.setAdUnitId(getString(R.string.google_full_id));
        interstitial.setAdListener(new FirstActivityInterstitialListener(this));
        interstitial.loadAd(new AdRequest.Builder().build());

        iv_creation = (ImageView) findViewById(R.id.iv_creation);
        iv_gallery = (ImageView) findViewById(R.id.iv_gallery);
        tv_header = (TextView) findViewById(R.id.tv_header);

        iv_rate = (ImageView) findViewById(R.id.iv_rate);

        iv_gallery.setOnClickListener(this);
        iv_creation.setOnClickListener(this);
        iv_rate.setOnClickListener(this);

        // createFromAsset throws if the font file is absent from the assets, which would stop
        // onCreate here.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/a1.otf");
        tv_header.setTypeface(typeface);

        linkLayout = (RelativeLayout) findViewById(R.id.link_layout);
        // ctx must be assigned before ShuffleTask starts, because fetchApps and addLinkViews read
        // it.
        ctx = FirstActivity.this;
        // When offline, the link area is hidden and no server request is made at all.
        if (isNetworkAvailable()) {
            linkLayout.setVisibility(View.VISIBLE);
            ShuffleTask shuffleTask = new ShuffleTask();
            shuffleTask.execute();
        } else {
            linkLayout.setVisibility(View.GONE);
        }


    }

    // Loads a new interstitial ad for the given activity.
    public static void requestNewInterstitial(FirstActivity activity) {
        activity.interstitial.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Returns true only when an active network exists and reports connected-or-connecting,
     * available and connected. A null network short-circuits to false before the repeated
     * getActiveNetworkInfo calls. A network that is still connecting fails the last check.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();

        return activeNetworkInfo != null &&
                activeNetworkInfo.isConnectedOrConnecting()
                && connectivity.getActiveNetworkInfo().isAvailable()
                && connectivity.getActiveNetworkInfo().isConnected();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results are handed to PermissionHelper after the framework's own handling.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog. A plain denial does nothing, so the
        // next tap asks again.
        if (PermissionHelper.isPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder settingsDialogBuilder = new AppSettingsDialog.Builder(this);
            settingsDialogBuilder.build().show();

        }
    }

    /**
     * Left empty; work after a grant is done by the methods annotated with the matching request
     * code.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }


    /**
     * Uses request code 1111, the same code it passes when asking for storage access at the end.
     */
    @AfterPermissionGranted(1111)
    private void addNewMemory() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (PermissionHelper.hasPermissions(this, perms)) {
            // The temporary image folder is deleted before picking, so files from an earlier
            // session are removed first.
            File file = new File(AppFolders.getFolder(this, getString(R.string.temp_image_folder)).toString());
            deleteRecursive(file);
            PickerBuilder pickerBuilder = new PickerBuilder(this);
            // The picker is set up for photos only, grouped by folder, multi-select up to 25
            // images, with a camera entry that returns right after a capture.
            pickerBuilder.config.setFolderMode(true);
            pickerBuilder.config.setIncludeVideo(false);
            pickerBuilder.config.setFolderTitle("Album");
            PickerConfig config = pickerBuilder.config;
            config.setMultiSelect(true);
            config.setLimit(25);
            PickerConfig config2 = pickerBuilder.config;
            config2.toolbarColor = "#5803ae";
            config2.setShowCamera(true);
            PickerConfig config3 = pickerBuilder.config;
            // The default code 100 is the only one onActivityResult handles. It is replaced only
            // when the config holds a non-zero code of its own.
            int requestCode = 100;
            config3.quality = 100;
            config3.setReturnAfterCapture(true);
            Intent intent;
            // A camera-only config opens the camera screen without animation. Otherwise the
            // gallery picker opens. Both receive the config under the same extra key.
            if (!pickerBuilder.config.isCameraOnly()) {
                intent = new Intent(pickerBuilder.activity, ImagePickerActivity.class);
                intent.putExtra("ImagePickerConfig", pickerBuilder.config);
            } else {
                intent = new Intent(pickerBuilder.activity, CameraActivty.class);
                intent.putExtra("ImagePickerConfig", pickerBuilder.config);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }
            if (pickerBuilder.config.getRequestCode() != 0) {
                requestCode = pickerBuilder.config.getRequestCode();
            }
            if (pickerBuilder.config.isCameraOnly()) {
                pickerBuilder.activity.overridePendingTransition(0, 0);
            }
            pickerBuilder.activity.startActivityForResult(intent, requestCode);

        } else {
            PermissionHelper.requestPermissions(this, "This app may not work currectly without the requested permission.!", 1111, perms);
        }
    }


    @AfterPermissionGranted(1221)
    private void opneNewMemory() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (PermissionHelper.hasPermissions(this, perms)) {
            Intent i = new Intent(FirstActivity.this, VideoCreationActivity.class);
            startActivity(i);
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } else {
            PermissionHelper.requestPermissions(this, "This app may not work currectly without the requested permission.!", 1221, perms);
        }
    }


    /**
     * Works depth-first, so a directory's children are deleted before the directory itself,
     * because a non-empty directory cannot be deleted.
     */
    public void deleteRecursive(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_gallery:
                addNewMemory();
                break;
            case R.id.iv_creation:
                opneNewMemory();
                break;

            case R.id.iv_rate:
                // Tries the store app's market scheme first. If no activity handles it,
                // ActivityNotFoundException triggers a fallback to the store's web page for the
                // same package.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Acts only on request 100 with result -1 (RESULT_OK) and non-null data. Picked images are
        // read from the "ImagePickerImages" extra and forwarded under
        // AppConstants.selectedImageListKey.
        if (i == 100 && i2 == -1 && intent != null) {
            this.intent = intent;
            this.listOfImage = intent.getParcelableArrayListExtra("ImagePickerImages");
            Intent intent2 = new Intent(FirstActivity.this, PhotoEditActivity.class);
            intent2.putExtra(AppConstants.selectedImageListKey, listOfImage);
            startActivity(intent2);

            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        }
        // super is called for every result, whether handled above or not.
        super.onActivityResult(i, i2, intent);
    }


    @Override
    public void onBackPressed() {
        // Back always opens ExitActivity and finishes this screen instead of performing the
        // default back behaviour.
        Intent i = new Intent(getApplicationContext(), ExitActivity.class);
        startActivity(i);
        finish();
    }

    // Fetches the promoted app list and keeps every entry except this app.
    public final void fetchApps() {

        // Runs on ShuffleTask's background thread, so it does network work and fills mAllAppList
        // without touching views.
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(AppSettings.siteBaseUrl + AppSettings.appFolderName + "/" + AppSettings.videoHomeKey + "/" + AppSettings.videoFrontPage);
            List<NameValuePair> nameValuePairs = new ArrayList<>(3);
            // The only form field sent is "packagename", set to this app's package name.
            nameValuePairs.add(new BasicNameValuePair("packagename", this.ctx.getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            // Execute HTTP Post Request
            try {
                // A failed request is swallowed here. Parsing then continues with whatever jsonRow
                // already held.
                HttpResponse response = httpclient.execute(httppost);
                jsonRow = EntityUtils.toString(response.getEntity());
            } catch (Exception e) {
                e.toString();
            }
            // The connection manager is shut down after the request, whatever its outcome.
            httpclient.getConnectionManager().shutdown();

            JSONArray jArray;
            Log.i("Response : ", jsonRow);
            // Expects a top-level object with a "data" array whose objects carry AppName, PkgName
            // and AppIcon. A missing key throws JSONException, which ends the loop and keeps the
            // entries added so far.
            JSONObject object = new JSONObject(jsonRow);
            jArray = object.getJSONArray("data");
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject json = jArray.getJSONObject(i);
                String AppName = json.getString("AppName");
                String PkgName = json.getString("PkgName");
                String AppIcon = json.getString("AppIcon");
                String currentAppName = getApplicationContext().getPackageName().trim();
                lastappnm = currentAppName;
                // The entry for this app itself is skipped, so the app never promotes itself.
                if (!PkgName.equals(currentAppName)) {
                    MediaItem item = new MediaItem();
                    item.name = AppName;
                    // MediaItem fields are reused: name holds the app name, path the package name,
                    // and type the icon string that LinkAdapter passes to Glide.
                    item.path = PkgName;
                    item.type = AppIcon;
                    mAllAppList.add(item);
                    // The whole list is passed to MediaItem.loadItems after each addition, so it
                    // runs once per kept entry.
                    MediaItem.loadItems(mAllAppList);
                }
            }
        } catch (JSONException | IOException e) {
        } catch (Exception e) {
            e.toString();
        }

    }

    // Loads the app list, then builds a randomly ordered copy of it.
    private class ShuffleTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                loadApps(FirstActivity.this);
                // Shuffles by rejection: a random index is drawn and kept only if unused, and i
                // counts accepted picks only. For example, with 3 items, draws of 2, 2, 0, 1 give
                // mPlist = [item2, item0, item1], and the second 2 is rejected.
                if (mAllAppList.size() > 0) {
                    Random r = new Random();
                    mPlist = new ArrayList<MediaItem>(mAllAppList.size());

                    integers = new ArrayList<Integer>(mAllAppList.size());
                    for (int i = 0; i < mAllAppList.size(); ) {
                        int index = r.nextInt(mAllAppList.size());
                        if (integers.contains(index)) {
                            integers.contains(index);
                        } else {
                            integers.add(index);
                            MediaItem mediaItem = mAllAppList.get(index);
                            mPlist.add(mediaItem);
                            i++;
                        }
                    }
                }
                // Sent even when the list is empty, so the receiver must cope with an empty
                // mPlist.
                handler.sendMessage(handler.obtainMessage(0));


            } catch (Exception ex) {
                // Any exception during loading or shuffling sends 99 instead of 0.
                handler.sendMessage(handler.obtainMessage(99));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Static entry point that ShuffleTask uses to run the fetch on its thread.
     */
    public static void loadApps(FirstActivity activity) {
        activity.fetchApps();
    }

    /**
     * Gives classes outside this activity access to the shared handler.
     */
    public static Handler getHandler(FirstActivity activity) {
        return activity.handler;
    }


    /**
     * Each call inflates another header into linkLayout, so calling it twice shows the grid twice.
     * The grid adapter uses the given list directly.
     */
    public final void addLinkViews(ArrayList<MediaItem> list) {
        if (list.size() >= 0) {
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mHeaderView = inflater.inflate(R.layout.photo_front_link_layout, null);
            linkLayout.addView(mHeaderView);
            ExpandableHeightGridView gridView = (ExpandableHeightGridView) mHeaderView.findViewById(R.id.bottom_gridview);

            TextView tv = (TextView) mHeaderView.findViewById(R.id.ad_txt);
            // The header's text opens FirstActivityPolicyClickListener when tapped.
            tv.setOnClickListener(new FirstActivityPolicyClickListener(this));
            LinkAdapter mAdapter = new LinkAdapter(ctx, R.layout.photo_front_listitem, list);
            gridView.setAdapter(mAdapter);
            gridView.setExpanded(true);
        }

    }

    /**
     * Accepts a raw ArrayList and passes it on unchecked, so the caller must supply MediaItem
     * elements.
     */
    public static void showLinkViews(FirstActivity activity, ArrayList list) {
        activity.addLinkViews(list);
    }

    /**
     * Binds each MediaItem to a grid cell showing its icon and name. items is the same list handed
     * to the superclass.
     */
    public class LinkAdapter extends ArrayAdapter<MediaItem> {
        public Context context;
        public int layoutResourceId;
        public ArrayList<MediaItem> items = new ArrayList<>();

        public LinkAdapter(Context context, int layoutResourceId, ArrayList<MediaItem> item) {
            super(context, layoutResourceId, item);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.items = item;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // New rows are inflated and their holder is stored in the tag. Recycled rows reuse the
            // tag, so findViewById runs once per row.
            if (row == null) {
                // The context must be an Activity for this cast; addLinkViews passes ctx, which is
                // this activity.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) row.findViewById(R.id.bottom_icon);
                viewHolder.name = (TextView) row.findViewById(R.id.bottom_name);
                viewHolder.container = (LinearLayout) row.findViewById(R.id.app_lay);

                row.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) row.getTag();
            }

            MediaItem item = items.get(position);

            FirstActivity mAppCompatActivity = FirstActivity.this;
            // Glide loads the icon string from item.type into the row's ImageView, tied to this
            // activity's lifecycle.
            com.bumptech.glide.Glide.with(mAppCompatActivity).load(item.type).into(viewHolder.icon);

            viewHolder.name.setText(item.name);

            // A fresh listener is attached on every bind, so a recycled row always refers to its
            // current position.
            viewHolder.container.setOnClickListener(new PlayStorePromptClickListener(this, position));

            return row;
        }
    }

    /**
     * Caches a row's views in its tag so that binding does not search the view tree again.
     */
    static class ViewHolder {
        public ImageView icon;
        public TextView name;
        public LinearLayout container;
    }


    /**
     * Registers every asset view first and then fills each one. The headline is set without a null
     * check. Other missing text assets become INVISIBLE and keep their space, while a missing icon
     * becomes GONE and frees its space.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        // Register the asset views.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Missing optional assets are hidden.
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

        // The icon is read through a cast of the ad to bc. When the checked value is null, the
        // icon view is removed from the layout.
        bc nativeAdImpl = (bc) nativeAd;
        if (nativeAdImpl.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAdImpl.c_4.b_4);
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

        // Bind the native ad to the view.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController videoController = nativeAd.getVideoController();

        // Register video callbacks when the ad has video content.
        if (videoController.hasVideoContent()) {
            // Video callbacks are registered only when the ad has video content.
            videoController.setVideoLifecycleCallbacks(new FirstActivityCallback(this));

        }
    }

    /**
     * Static entry point that lets ad listener classes fill the native ad view of this activity.
     */
    public static void showNativeAd(FirstActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        activity.populateNativeAdView(nativeAd, adView);
    }
}
