/*
 * Shows the videos in the app's folder as a horizontal pager, plays a chosen one in an overlay,
 * and lets the user share or delete the selected video. onCreate builds the views and a banner ad,
 * and builds a circular share menu only when the folder holds videos. videoUri and videoFile hold
 * the selection that sharing and deleting act on; they are reset to the oldest file at start, on
 * close for reminder launches and after a delete, and the public static setters let other classes
 * change them. A launch carrying a reminder id plays the intent's video path at once, both in
 * onCreate and on every onResume. getVideoUris and getVideoFiles list the same folder in the same
 * order, so an index from one matches the other.
 */
package photo.video.memory.maker.editor.mixer.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;



import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.oguzdev.circularfloatingactionmenu.library.animation.DefaultAnimationHandler;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import app.data.store.AppConstants;
import app.data.store.Reminder;
import app.data.store.ReminderDbHelper;
import app.ui.adapters.MediaPagerAdapter;
import app.ui.listener.VideoCreationInitListener;
import app.ui.listener.VideoCreationRotateListener;
import app.ui.listener.VideoPageListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.utils.AppFolders;

/**
 * Implementing the adapter's listener lets pager taps reach onPlayClicked, which opens the overlay
 * for that page.
 */
public class VideoCreationActivity extends AppCompatActivity
        implements MediaPagerAdapter.MediaPagerListener {

    public AdView adView;
    /**
     * Content URI from the FileProvider for the selected video, sent as EXTRA_STREAM by every
     * share action at click time; it stays null if the folder is empty and no reminder URI could
     * be built.
     */
    public Uri videoUri;
    public FrameLayout videoContainer;
    public ImageView closeButton, playButton, noVideoImage,deleteButton;
    public VideoView videoView;
    public TextView headerText;
    public FloatingActionMenu actionMenu;
    public UltraViewPager ultraViewPager;
    public ImageView shareButton;
    public ReminderDbHelper dbHelper;
    public app.ui.adapters.MediaPagerAdapter pagerAdapter;
    /**
     * The file the delete button removes; its name also yields the key used to find the matching
     * reminder row.
     */
    public File videoFile;
    public FrameLayout adContainer;
    /** The open creations screen, which the other share screen closes after a delete. */
    public static VideoCreationActivity instance;
    @Override
    public void onBackPressed() {
        // Back first closes the player overlay and resets the play icon; only a press with the
        // overlay hidden leaves the screen.
        if(videoContainer.getVisibility() == View.VISIBLE) {
            videoContainer.setVisibility(View.GONE);
            videoView.stopPlayback();
            playButton.setImageResource(R.drawable.ic_play);
            playButton.setVisibility(View.VISIBLE);
        }
        else
            super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_creation);
        instance = this;

        MobileAds.initialize(this, new VideoCreationInitListener(this));

        adContainer = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.google_banner_id));
        adContainer.addView(adView);

        AdRequest.Builder adRequest = new AdRequest.Builder();
        adRequest.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest advertisementRequest = adRequest.build();

        //returns the screen height and width
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive banner takes its width in dp, so pixels are divided by density: 1080 px at
        // density 2.625 gives 411.43, cast to 411.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);  //Set width of banner ad
        adView.setAdSize(adSize);
        adView.loadAd(advertisementRequest);   //Load the Advertisement

        // Created before the emptiness check but only placed on screen, as the main menu button's
        // icon, when videos exist.
        shareButton = new ImageView(this);
        headerText = findViewById(R.id.tv_header);
        noVideoImage = findViewById(R.id.iv_novideo);
        headerText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/a1.otf"));

        videoContainer =  findViewById(R.id.fm_video);
        videoView = findViewById(R.id.videoView);
        closeButton = findViewById(R.id.iv_close);
        playButton = findViewById(R.id.iv_play);
        ultraViewPager = findViewById(R.id.ultraViewPager);
        deleteButton = findViewById(R.id.iv_delete);

        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        /**
         * Creates the adapter for preview and sets it
         */
        pagerAdapter = new app.ui.adapters.MediaPagerAdapter(this, getVideoUris(),this);
        ultraViewPager.setAdapter(pagerAdapter);

        ultraViewPager.setMultiScreen(0.7f);
        ultraViewPager.setItemRatio(0.5);
        ultraViewPager.setRatio(.8f);
        ultraViewPager.setMaxHeight(1000);
        ultraViewPager.setAutoMeasureHeight(true);
        ultraViewPager.setPageTransformer(false, new UltraScaleTransformer());

        // With no folder listing or no files, no share menu is built and actionMenu stays null;
        // the folder is listed again on each call here.
        if(getVideoFiles()==null || getVideoFiles().size()==0) {

        }
        else
        {

            //The following code generates circular action menu for sharing

            final int actionSize = getResources().getDimensionPixelSize(
                    R.dimen.red_action_button_size);

            final int actionMargin = getResources().getDimensionPixelSize(
                    R.dimen.red_action_button_content_size);

            final int subActionSize = getResources().getDimensionPixelSize(
                    R.dimen.sub_action_button_size);

            final FloatingActionButton.LayoutParams actionParams = new FloatingActionButton.LayoutParams(actionSize, actionSize);
            actionParams.setMargins(0, 0, 20, 130);

            shareButton.setImageDrawable(
                    getResources().getDrawable(R.drawable.ic_share));

            final int actionBtnSize = getResources().getDimensionPixelSize(R.dimen.action_button_size);
            // Actions are just ImageViews with background.

            final int margin = getResources().getDimensionPixelSize(R.dimen.action_button_margin);
            final FloatingActionButton.LayoutParams fabParams = new FloatingActionButton.LayoutParams(actionBtnSize, actionBtnSize, Gravity.BOTTOM | Gravity.RIGHT);
            fabParams.setMargins(margin, margin, margin, margin);

            // The main floating button wraps shareButton and uses actionParams, placing it with a
            // right margin of 20 and a bottom margin of 130.
            final FloatingActionButton leftUpMenu = new FloatingActionButton(this, actionParams, 0, null, 4, shareButton, null);


            FloatingActionButton.LayoutParams composedParams = new FloatingActionButton.LayoutParams(actionSize, actionSize);
            composedParams.setMargins(0, 0, 0, 0);
            shareButton.setLayoutParams(composedParams);



            FloatingActionButton.LayoutParams shareButtonParams = new FloatingActionButton.LayoutParams(actionMargin, actionMargin);
            shareButtonParams.setMargins(10, 10, 0, 0);

            FrameLayout.LayoutParams starParams = new FrameLayout.LayoutParams(subActionSize, subActionSize, Gravity.TOP | Gravity.LEFT);

            final ImageView corporate = new ImageView(this);
            final ImageView creative = new ImageView(this);
            final ImageView favorite = new ImageView(this);
            final ImageView settings = new ImageView(this );

            corporate.setImageDrawable(getResources().getDrawable(R.drawable.ic_share));
            creative.setImageDrawable(getResources().getDrawable(R.drawable.ic_instagram));
            favorite.setImageDrawable(getResources().getDrawable(R.drawable.ic_whatsapp));
            settings.setImageDrawable(getResources().getDrawable(R.drawable.ic_facebook));

            final ArrayList<FloatingActionMenu.Item> rightLowerMenuItems = new ArrayList<FloatingActionMenu.Item>();

            // The menu spreads its four items over the arc from 180 to 270 degrees, at the radius
            // read from resources.
            int angle =180;
            int orbit =270;
            final int radius = getResources().getDimensionPixelSize(R.dimen.action_menu_radius);

            // Each sub button wraps one icon; the order added here is the order the items take
            // along the arc, with the generic share first.
            final SubActionButton star = new SubActionButton( this, composedParams, 0, null, corporate, shareButtonParams);
            rightLowerMenuItems.add(new FloatingActionMenu.Item(star, 0, 0));

            final SubActionButton corporal = new SubActionButton(this, composedParams, 0, null, creative, shareButtonParams);
            rightLowerMenuItems.add(new FloatingActionMenu.Item(corporal, 0, 0));

            final SubActionButton mail = new SubActionButton(this, composedParams, 0, null, favorite, shareButtonParams);
            rightLowerMenuItems.add(new FloatingActionMenu.Item(mail, 0, 0));

            final SubActionButton settingPlanets = new SubActionButton(this, composedParams, 0, null, settings, shareButtonParams);
            rightLowerMenuItems.add(new FloatingActionMenu.Item(settingPlanets, 0, 0));

            actionMenu = new FloatingActionMenu(
                    leftUpMenu,
                    angle,
                    orbit,
                    radius,
                    rightLowerMenuItems,
                    new DefaultAnimationHandler(),
                    true,
                    null);
            actionMenu.setStateChangeListener(new VideoCreationRotateListener(this));

            // The generic share lets the user pick any app; videoUri is read at click time, so it
            // follows whatever the selection is then.
            corporate.setOnClickListener(v -> {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText);
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                this.startActivity(Intent.createChooser(shareIntent, "Share"));

            });
            // These three buttons send the video to one fixed package each, through
            // shareToPackage.
            creative.setOnClickListener(v -> shareToPackage("com.instagram.android"));
            favorite.setOnClickListener(v -> shareToPackage("com.whatsapp"));
            settings.setOnClickListener(v ->shareToPackage("com.facebook.katana"));
        }

        // Reminder launch: setVideoPath and start run before the URI is built, so playback is
        // attempted even when building the URI throws and the toast shows.
        if(getIntent().hasExtra(AppConstants.reminderIdKey))
        {

            int reminderId = getIntent().getIntExtra(AppConstants.reminderIdKey,0);
            String videoUri = getIntent().getStringExtra(AppConstants.videoUriKey);
            try {
                videoContainer.setVisibility(View.VISIBLE);
                videoView.setVideoPath(videoUri);
                videoView.start();
                playButton.setImageResource(R.drawable.ic_pause);
                // The pause icon shows for 1000 ms, then hides so the video is unobstructed.
                new Handler().postDelayed(() -> playButton.setVisibility(View.GONE), 1000);
                this.videoUri = FileProvider.getUriForFile(
                        this.getApplicationContext(),
                        "photo.video.memory.maker.editor.mixer.fileprovider", new File(videoUri));
            }
            catch (Exception e){
                Toast.makeText(this, "Memory Not Found!", Toast.LENGTH_SHORT).show();
            }

        }

        // This runs after the reminder block, so when the folder has files videoUri is overwritten
        // with the oldest file's URI, replacing the reminder video's URI until onResume sets it
        // again.
        if(getVideoFiles()==null || getVideoFiles().size()==0) {
            noVideoImage.setVisibility(View.VISIBLE);
            ultraViewPager.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);

        }
        else{
            ultraViewPager.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            videoUri = FileProvider.getUriForFile(
                    this.getApplicationContext(), "photo.video.memory.maker.editor.mixer.fileprovider",
                    new File(getVideoFiles().get(0)));
            // Index 0 is the oldest file, because the listing is sorted by ascending modification
            // time.
            videoFile = new File(getVideoFiles().get(0));
        }

        ultraViewPager.setOnPageChangeListener(new VideoPageListener(this));
        deleteButton.setOnClickListener(v -> {

            AlertDialog.Builder builder ;
            builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to delete this memory?");
            builder.setNegativeButton("NO", (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton("YES", (dialog, which) -> {

                // The id is the text between the last "_" and the last "." of the full path, so
                // parent folder names do not shift it.
                String videoId = videoFile.toString().substring(
                        videoFile.toString().lastIndexOf("_")+1,videoFile.toString().lastIndexOf(".")
                );


                // With no wildcards, LIKE matches a creationdate equal to the id text, ignoring
                // ASCII case; only the first matching row is read.
                dbHelper = new ReminderDbHelper(this);
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                Cursor cursor = db.query("ReminderTable", new String[] { "id",
                                "title",  "creationdate", "videouri",
                                "date", "time",
                                "repeat",
                                "repeat_no", "repeat_type", "active" }, "creationdate LIKE ? ",
                        new String[] { String.valueOf(videoId) }, null, null, null, null);

                // When no row matches, this default Reminder's id is what the delete and alarm
                // cancel below receive.
                Reminder reminder= new Reminder();
                if (cursor != null && cursor.moveToFirst()) {
                    // Column indices follow the projection order: 0 is id, parsed to int, and 1 to
                    // 9 map title through active.
                    reminder = new Reminder(Integer.parseInt(cursor.getString(0)),
                            cursor.getString(1), cursor.getString(2),cursor.getString(3), cursor.getString(4),
                            cursor.getString(5),cursor.getString(6), cursor.getString(7)
                            , cursor.getString(8), cursor.getString(9));
                }
                if (cursor != null) {
                    cursor.close();
                }

                SQLiteDatabase db1 = dbHelper.getWritableDatabase();

                // The row is removed by its primary key, so only the reminder found above is
                // deleted even if several rows matched.
                db1.delete("ReminderTable", "id=?",
                        new String[]{String.valueOf(reminder.id)});
                db1.close(); // Closing database connection



                AlarmReceiver alarm = new AlarmReceiver();
                // Cancels the scheduled alarm under the same reminder id, so a deleted memory no
                // longer triggers a reminder.
                alarm.cancelAlarm(this.getApplicationContext(), reminder.id);

                File file = videoFile;
                // Deletion escalates: a plain delete, then the canonical path, then
                // Context.deleteFile by name, which only reaches a file of that name in the app's
                // private files directory.
                file.delete();
                if(file.exists()){
                    try {
                        file.getCanonicalFile().delete();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                    if(file.exists()){
                        getApplicationContext().deleteFile(file.getName());
                    }
                }

                // The media scan tells the media store to drop the removed path; the callback only
                // logs the result.
                MediaScannerConnection.scanFile(this,new String[] {videoFile.toString()},null,
                        (path, uri) -> {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);

                        });

                videoContainer.setVisibility(View.GONE);
                videoView.stopPlayback();
                playButton.setImageResource(R.drawable.ic_play);
                playButton.setVisibility(View.VISIBLE);
                // The folder is listed again after the delete: finish when it cannot be listed or
                // holds no files, otherwise reset the selection to the oldest file and attach a
                // fresh adapter so the pager shows the new list.
                if(getVideoUris()==null || getVideoUris().size()==0)
                    finish();
                else{
                    videoUri = FileProvider.getUriForFile(
                            this.getApplicationContext(), "photo.video.memory.maker.editor.mixer.fileprovider",
                            new File(getVideoFiles().get(0)));
                    videoFile = new File(getVideoFiles().get(0));
                    pagerAdapter = new app.ui.adapters.MediaPagerAdapter(this, getVideoUris(),this);
                    ultraViewPager.setAdapter(pagerAdapter);
                    noVideoImage.setVisibility(View.GONE);
                }
                dialog.dismiss();
            });

            builder.show();

        });
        // Tapping the overlay toggles playback, showing the play icon only while paused.
        videoContainer.setOnClickListener(v -> {
            if(videoView.isPlaying()) {
                videoView.pause();
                playButton.setImageResource(R.drawable.ic_play);
                playButton.setVisibility(View.VISIBLE);
            }
            else{
                videoView.start();
                playButton.setVisibility(View.GONE);
            }
        });
        // For reminder launches, close also recomputes the empty-state views and resets the
        // selection to the oldest file, as onCreate does; the overlay teardown below runs in every
        // case.
        closeButton.setOnClickListener(v -> {

            if (getIntent().hasExtra(AppConstants.reminderIdKey)){
                videoContainer.setVisibility(View.GONE);
                videoView.stopPlayback();
                playButton.setImageResource(R.drawable.ic_play);
                playButton.setVisibility(View.VISIBLE);
                if(getVideoFiles()==null || getVideoFiles().size()==0) {
                    noVideoImage.setVisibility(View.VISIBLE);
                    ultraViewPager.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);

                }
                else{
                    ultraViewPager.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);
                    videoUri = FileProvider.getUriForFile(
                            this.getApplicationContext(), "photo.video.memory.maker.editor.mixer.fileprovider",
                            new File(getVideoFiles().get(0)));
                    videoFile = new File(getVideoFiles().get(0));
                }
            }
            videoContainer.setVisibility(View.GONE);
            videoView.stopPlayback();
            playButton.setImageResource(R.drawable.ic_play);
            playButton.setVisibility(View.VISIBLE);

        });

        // On completion the player is set to loop and the play icon returns, so the user can
        // restart playback from the overlay.
        videoView.setOnCompletionListener(mp -> {
            mp.setLooping(true);
            playButton.setImageResource(R.drawable.ic_play);
            playButton.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static Uri setVideoUri(VideoCreationActivity activity, Uri uri) {
        activity.videoUri = uri;
        return uri;
    }

    public static File setVideoFile(VideoCreationActivity activity, File file) {
        activity.videoFile = file;
        return file;
    }

    /**
     *
     * @return ArrayList of "file://" uris of all videos for adapter, or null if the folder can't be listed
     */
    public ArrayList<String> getVideoUris() {

        // listFiles returns null when the folder is not a directory or cannot be read, which
        // callers treat like an empty folder.
        File[] files = AppFolders.getFolder(
                getApplicationContext(), getString(R.string.app_name)).listFiles();
        if (files != null) {
            // Sort order is ascending lastModified; Arrays.sort on objects is stable, so files
            // with equal times keep their listing order.
            Arrays.sort(files, (f1, f2) -> {
                long k1 = f1.lastModified();
                long k2 = f2.lastModified();
                return k1<k2?-1:
                        (k1==k2?0:1);
            });
            ArrayList<String> videoFiles = new ArrayList<>();
            for (File file : files) {
                videoFiles.add("file://" + file);
            }
            return videoFiles;
        }
        return null;
    }

    /**
     *
     * @return ArrayList of String paths of all videos, or null if the folder can't be listed
     */
    public ArrayList<String> getVideoFiles() {
        // Same folder and sort as getVideoUris, so position i names the same file in both lists as
        // long as the folder does not change between calls.
        File[] files = AppFolders.getFolder(
                getApplicationContext(), getString(R.string.app_name)).listFiles();
        if (files != null) {
            Arrays.sort(files, (f1, f2) -> {
                long k1 = f1.lastModified();
                long k2 = f2.lastModified();
                return k1<k2?-1:
                        (k1==k2?0:1);
            });
            ArrayList<String> videoFiles = new ArrayList<>();
            for (File file : files) {
                videoFiles.add(file.toString());
            }
            return videoFiles;
        }
        return null;
    }

    /**
     *
     * @param packageName : String : used for accessing particular application
     * and share the video from videoView
     */
    public final void shareToPackage(String packageName) {
        // getPackageInfo throws NameNotFoundException when the package is not installed, which
        // selects the store branch.
        PackageManager pm = this.getPackageManager();
        boolean installed = true;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText);
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
            // setPackage limits the chooser to that one app's share targets.
            shareIntent.setPackage(packageName);
            this.startActivity(Intent.createChooser(shareIntent, "Share"));
        }


        else {
            // Without the app installed, this opens the store listing for that package id instead.
            String webUri = "https://play.google.com/store/apps/details?id=" + packageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(webUri));
            this.startActivity(i);
        }
    }

    /**
     * position indexes a fresh folder listing, the same order the adapter was built from; videoUri
     * and videoFile are not changed here.
     */
    @Override
    public void onPlayClicked(int position) {

        videoContainer.setVisibility(View.VISIBLE);
        videoView.setVideoPath(getVideoUris().get(position));
        videoView.start();
        playButton.setImageResource(R.drawable.ic_pause);
        new Handler().postDelayed(() -> playButton.setVisibility(View.GONE), 1000);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping playback here is why onResume hides the overlay, as the stopped video cannot
        // simply resume.
        videoView.stopPlayback();
        playButton.setImageResource(R.drawable.ic_play);
        playButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so for reminder launches the video is set up
        // again and videoUri ends up pointing at the reminder video, not the oldest file.
        videoContainer.setVisibility(View.GONE);
        if(getIntent().hasExtra(AppConstants.reminderIdKey))
        {

            int reminderId = getIntent().getIntExtra(AppConstants.reminderIdKey,0);
            String videoUri = getIntent().getStringExtra(AppConstants.videoUriKey);
            videoContainer.setVisibility(View.VISIBLE);
            videoView.setVideoPath(videoUri);
            videoView.start();
            playButton.setImageResource(R.drawable.ic_pause);
            new Handler().postDelayed(() -> playButton.setVisibility(View.GONE), 1000);
            // As in onCreate, a video the provider cannot serve shows a toast instead.
            try {
                this.videoUri = FileProvider.getUriForFile(
                        this.getApplicationContext(),
                        "photo.video.memory.maker.editor.mixer.fileprovider", new File(videoUri));
            }
            catch (Exception e){
                Toast.makeText(this, "Memory Not Found!", Toast.LENGTH_SHORT).show();
            }

        }
    }


}
