/*
 * Lists the device's music tracks in a searchable list, sends the chosen track to
 * RingdroidEditActivity for trimming, and returns the trimmed song to its caller as this
 * activity's result. onCreate requests a native ad, creates and loads an interstitial ad, then
 * fills the RecyclerView from getSongs. The refresh button asks the media scanner to rescan each
 * track and rebuilds the adapter, and SongSearchWatcher drives filterSongs. A tap calls
 * onSongSelected, which starts the editor with request code 999. onActivityResult then sets the
 * "trimSong" result, shows the interstitial if it has loaded, and finishes.
 */
package photo.video.memory.maker.editor.mixer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;

import photo.video.memory.maker.editor.mixer.R;
import app.data.store.ReminderRecord;
import app.ui.adapters.SongAdapter;
import app.ui.listener.SelectSongAdListener;
import app.ui.listener.SelectSongCallback;
import app.ui.listener.SelectSongNativeAdListener;
import app.ui.listener.SelectSongTask;
import app.ui.listener.SongSearchWatcher;

/**
 * The adapter reports taps back through onSongSelected, since this activity is passed to it as the
 * listener.
 */
public class SelectSongActivity extends AppCompatActivity implements SongAdapter.SongSelectListener {
    public ImageView refreshButton;
    public EditText searchEditText;
    public RecyclerView songList;
    public LinearLayout adContainer;
    public CardView adCardView;
    public SongAdapter songAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Created and loaded in onCreate, and shown only from onActivityResult, and only if isLoaded
     * is true.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_song);

        AdLoader adLoader;
        MobileAds.initialize((Context) this, this.getResources().getString(R.string.google_app_id));
        Context context = this.getApplicationContext();
        String adUnitId = this.getString(R.string.google_native_id);
        Preconditions.checkNotNull((Object) context, (Object) "context cannot be null");
        // The loader handle gets the context and the native ad unit ID; the listener, options and
        // ad listener are attached next, each with its own try, before it is turned into an
        // AdLoader.
        vla nativeAdLoader = nla.a.c_4.a(context, adUnitId, new mf());
        try {
            nativeAdLoader.a(new lc(new SelectSongNativeAdListener(this)));
        } catch (RemoteException e) {
            S.d("Failed to add google native ad listener", e);
        }
        NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
        VideoOptions.Builder builder2 = new VideoOptions.Builder();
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
            nativeAdLoader.a(new Kka(new SelectSongCallback(this)));
        } catch (RemoteException e) {
            S.d("Failed to set AdListener.", e);
        }
        try {
            // If building throws, adLoader stays null and the native ad request below is skipped.
            adLoader = new AdLoader(context, nativeAdLoader._a());
        } catch (RemoteException e) {
            S.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        // The listener is set before loadInterstitialAd, so load events from the first request
        // reach SelectSongAdListener.
        interstitialAd.setAdListener(new SelectSongAdListener(this));
        loadInterstitialAd();

        searchEditText = (EditText) findViewById(R.id.editTextSearch);
        refreshButton = (ImageView) findViewById(R.id.iv_refresh_song);
        songList = (RecyclerView) findViewById(R.id.rv_song);
        TextView headerText = (TextView) findViewById(R.id.tv_header);

        Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/a1.otf");
        headerText.setTypeface(myfont);
        searchEditText.setTypeface(myfont);

        getSongs();
        // getSongs runs a new media store query on each call, so the adapter receives a freshly
        // built list.
        songAdapter = new SongAdapter(this, getSongs(), this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        songList.setLayoutManager(layoutManager);
        songList.setAdapter(songAdapter);
        refreshButton.setOnClickListener(view -> {
            // Both the loop condition and the loop body call getSongs, so each of them runs
            // another media store query.
            for (int i = 0; i < getSongs().size(); i++) {
                // scanFile works asynchronously and reports through the callback, so the adapter
                // rebuilt below does not wait for the scans to finish.
                MediaScannerConnection.scanFile(getApplicationContext(),
                        new String[]{getSongs().get(i).videoUri}, null,
                        (path, uri) -> {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        });
            }
            // A new adapter and layout manager replace the old ones, so the list shows a fresh
            // query result.
            songAdapter = new SongAdapter(this, getSongs(), this);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            songList.setLayoutManager(layoutManager);
            songList.setAdapter(songAdapter);
        });
        // Each change to the search text reaches the watcher, which is given this activity.
        searchEditText.addTextChangedListener(new SongSearchWatcher(this));
    }

    /**
     * Builds one ReminderRecord per music row, reading only title and file path; an empty store
     * gives an empty list.
     */
    public ArrayList<ReminderRecord> getSongs() {
        // Column order matters: cursor indices 0 to 5 are _ID, ARTIST, TITLE, DATA, DISPLAY_NAME
        // and DURATION, so index 2 is TITLE and index 3 is DATA.
        String[] proj = {MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION};
        // Keeps only rows whose IS_MUSIC column is non-zero.
        String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";

        // Each call opens its own cursor, closed once the songs are read.
        Cursor cursor = getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                proj,
                selection,
                null,
                null);

        ArrayList<ReminderRecord> items = new ArrayList<ReminderRecord>();
        while (cursor.moveToNext()) {
            ReminderRecord selectSongItem = new ReminderRecord();
            selectSongItem.title = cursor.getString(2);

            // The DATA column holds the track's file path; the refresh button hands this value to
            // the scanner.
            selectSongItem.videoUri = cursor.getString(3);

            items.add(selectSongItem);
        }
        cursor.close();
        return items;
    }

    /**
     * Each asset view is registered with adView, then filled or hidden, and setNativeAd is called
     * last.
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

        // Missing text assets use INVISIBLE, which keeps their space; the icon uses GONE.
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

        // The icon is read through the cast to bc; the cast throws ClassCastException if the ad
        // object is of another type.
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

        // Video lifecycle callbacks are attached only when the ad carries video.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new SelectSongTask(this));
        }
    }

    /**
     * Re-queries the media store and keeps titles that contain the filter, ignoring case: "love"
     * matches "Lovely Day". An empty filter matches every title, because contains("") is true.
     */
    public final void filterSongs(String filter) {
        ArrayList<ReminderRecord> filteredList = new ArrayList<>();

        // looping through existing elements
        for (ReminderRecord s : getSongs()) {
            if (s.title.toLowerCase().contains(filter.toLowerCase())) {
                // in case filter matches with s, add it to filtered list.
                filteredList.add(s);
            }
        }

        // hand the filtered list to the adapter and refresh it
        SongAdapter adapter = this.songAdapter;
        // The adapter's list is replaced in place, and then the change is signalled through notifyDataSetChanged()
        // so the view redraws.
        adapter.songs = filteredList;
        adapter.notifyDataSetChanged();
        this.songAdapter.notifyDataSetChanged();
    }

    //Load Ads methods
    public void loadInterstitialAd() {
        // Each call builds a new AdRequest; the ad's listener was set in onCreate.
        InterstitialAd interstitialLoader = interstitialAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialLoader.loadAd(adRequest);
    }

    @Override
    public void onSongSelected(int position, String songPath) {
        // The song's path travels to the editor under the "selectedSongPath" extra.
        Intent ringdroidEditIntent = new Intent(getApplicationContext(), RingdroidEditActivity.class);
        ringdroidEditIntent.putExtra("selectedSongPath", songPath);
        // Request code 999 is the one onActivityResult checks.
        startActivityForResult(ringdroidEditIntent, 999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results leave this screen open.
        if (requestCode == 999 && resultCode == RESULT_OK) {

            String songUri = data.getStringExtra("trimSong");
            // An empty "trimSong" is treated as no trimmed song, and the screen stays open.
            if (!songUri.equals("")) {
                Intent videoAnimActivity = new Intent();
                videoAnimActivity.putExtra("trimSong", songUri);
                // The result is set before finish, so the calling activity receives the trimmed
                // song under the same "trimSong" key.
                setResult(RESULT_OK, videoAnimActivity);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // The activity finishes whether or not the interstitial was shown.
                finish();
            }
        }
    }
}
