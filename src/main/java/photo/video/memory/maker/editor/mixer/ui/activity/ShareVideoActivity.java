/*
 * Plays back a finished video for preview and offers ways to share it, with a banner ad and an
 * interstitial ad around it. onCreate first works out a reminder date three months ahead, then
 * reads the video path and creation date from the launching intent. It wires the VideoView, seek
 * bar and time labels, and builds a circular floating menu whose four items share the video
 * through a general chooser or to a named app. scheduleReminder stores a repeating reminder row
 * and hands its row id, trigger time and interval to AlarmReceiver. The handler, progressUpdater
 * and clickListener fields are shared with listener objects built with this activity.
 */
package photo.video.memory.maker.editor.mixer.ui.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;

import app.data.store.AppConstants;
import app.data.store.NotificationDbHelper;
import app.data.store.ReminderDbHelper;

import app.ui.listener.RotateIconListener;
import app.ui.listener.ShareVideoAdCallback;
import app.ui.listener.ShareVideoInitListener;
import app.ui.listener.VideoPlayToggleListener;
import app.ui.listener.VideoPreparedListener;
import app.ui.listener.VideoProgressUpdater;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.utils.ViewUtils;

@SuppressLint("NewApi")
public class ShareVideoActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
	/**
	 * Left label shows the current position as "mm:ss"; the right label is filled outside this
	 * class.
	 */
	public TextView leftTimeView;
	public TextView rightTimeView;
	public VideoView videoView;
	public ImageView previewButton;
	public SeekBar seekBar;
	public int playbackPosition=0;
	public Context context;
	public ImageView homeButton;
	public BitmapDrawable thumbnail;
	public String videoPath;
	public FrameLayout videoContainer;
	/**
	 * Built as day/month/year with no zero padding; time likewise, so 9 hours 5 minutes gives
	 * "9:5".
	 */
	public String date;
	public String time;
	public Calendar calendar;
	public int hour;
	public int minute;
	public int year;
	public int month;
	public int dayOfMonth;
	/**
	 * Defaults set in the constructor, "3" and "Month", which repeatIntervalOf turns into 3 × 30
	 * days = 7,776,000,000 ms.
	 */
	public String repeatNumber;
	public String repeatType;
	public long repeatInterval;
	public FrameLayout adContainer;
	public AdView bannerAdView;
	public InterstitialAd interstitialAd;
	/**
	 * Posts and cancels progressUpdater; every stop path (back, error, completion) removes it so
	 * it no longer updates the views.
	 */
	public Handler handler = new Handler();
	/**
	 * Field initializers run before onCreate, so these listeners hold the activity before any view
	 * exists.
	 */
	public Runnable progressUpdater = new VideoProgressUpdater(this);
	public View.OnClickListener clickListener = new VideoPlayToggleListener(this);
	/**
	 * Content URI for videoPath from FileProvider, used as EXTRA_STREAM by both share paths.
	 */
	public Uri shareUri;
    public String creationDate;
	public TextView headerText;

	public ShareVideoActivity() {
		this.repeatNumber = "3";
		this.repeatType = "Month";
	}

	@Override
	public void onBackPressed() {
		// Only a playing video is paused and suspended; a paused one is left as is.
		if (videoView != null && this.videoView.isPlaying()) {
			videoView.pause();
		 videoView.suspend();
		}
		try {
			handler.removeCallbacks(this.progressUpdater);

		}catch (Exception e){

		}
		// CLEAR_TOP brings an existing FirstActivity forward and drops activities above it. The
		// interstitial is shown only if it has finished loading, then this activity finishes.
		Intent homeActivity = new Intent(ShareVideoActivity.this, FirstActivity.class);
		homeActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(homeActivity);
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		finish();
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_video);
		MobileAds.initialize(ShareVideoActivity.this, new ShareVideoInitListener(this));
		adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
		bannerAdView = new AdView(this);
		bannerAdView.setAdUnitId(getString(R.string.google_banner_id));
		adContainer.addView(bannerAdView);
		AdRequest.Builder Builder = new AdRequest.Builder();
		// Requests from the listed test device receive test ads rather than live ones.
		Builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		AdRequest builder = Builder.build();
		DisplayMetrics displayMetrics = ViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
		// The adaptive banner width is in dp, so pixels are divided by density: 1080 px at density
		// 3.0 gives 360 dp.
		AdSize bannerAssAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
		bannerAdView.setAdSize(bannerAssAdSize);
		bannerAdView.loadAd(builder);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.setAdListener(new ShareVideoAdCallback(this));
		// load the interstitial with a default request
		interstitialAd.loadAd(new AdRequest.Builder().build());
		calendar = Calendar.getInstance();
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);
		// three months ahead, the year rolling over past December; month is one-based
		calendar.add(Calendar.MONTH, 3);
		year = calendar.get(Calendar.YEAR);
		// Calendar months are zero-based, so January (0) is stored as 1 here and in date.
		month=calendar.get(Calendar.MONTH)+ 1;
		dayOfMonth=calendar.get(Calendar.DAY_OF_MONTH);
		date = dayOfMonth+"/" +month+"/" +year;
		time = hour+":"+minute;

  		NotificationDbHelper notificationDbHelper = new NotificationDbHelper(ShareVideoActivity.this);
		videoContainer = findViewById(R.id.VideoViewRelative);
		// The container and the preview button share one listener, so a tap on either toggles
		// playback.
		videoContainer.setOnClickListener(clickListener);
		videoView = (VideoView) findViewById(R.id.vvScreen);
		previewButton = (ImageView) findViewById(R.id.ivBtnPreview);
		previewButton.setOnClickListener(clickListener);
		seekBar = (SeekBar) findViewById(R.id.seekVideo);
		seekBar.setOnSeekBarChangeListener(this);
		leftTimeView = (TextView) findViewById(R.id.tvSeekLeft);
		rightTimeView = (TextView) findViewById(R.id.tvSeekRight);
		headerText = (TextView) findViewById(R.id.tv_header);
		homeButton = (ImageView) findViewById(R.id.iv_home);
		headerText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/a1.otf"));
		leftTimeView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/a1.otf"));
		rightTimeView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/a1.otf"));
		// With no "videoPath" extra, new File(null) throws NullPointerException. The authority
		// must match a FileProvider declared for the app, and a file outside its configured paths
		// makes getUriForFile throw IllegalArgumentException.
		videoPath = getIntent().getStringExtra("videoPath");
        creationDate = getIntent().getStringExtra("VideoCreationDate");
		shareUri = FileProvider.getUriForFile(ShareVideoActivity.this
				, "photo.video.memory.maker.editor.mixer.fileprovider", new File(videoPath));
		context = this;
		videoView.setVideoPath(videoPath);
		// Must run after date, time, videoPath and creationDate are set above, since it stores all
		// four in the reminder row.
		scheduleReminder();
		// The thumbnail is the VideoView background until playback; the completion listener puts
		// it back.
		Bitmap bmpOriginal = ThumbnailUtils.createVideoThumbnail(videoPath, 1);
		thumbnail = new BitmapDrawable(bmpOriginal);
		videoView.setBackgroundDrawable(thumbnail);
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
		// Returning true tells VideoView the error is handled, so it shows no error dialog of its
		// own.
		videoView.setOnErrorListener((mp, what, extra) -> {
			Toast.makeText(context, "Video Player Supporting issue.", Toast.LENGTH_SHORT).show();
			try {
				handler.removeCallbacks(progressUpdater);

			}catch (Exception e){

			}
			return true;
		});
		// Puts the screen back to its start state: thumbnail, play icon, progress 0 and "00:00".
		videoView.setOnCompletionListener(mp -> {
			videoView.setBackground(thumbnail);
			previewButton.setVisibility(View.VISIBLE);
			previewButton.setImageResource(R.drawable.ic_play);
			seekBar.setProgress(0);
			leftTimeView.setText("00:00");
			handler.removeCallbacks(progressUpdater);
		});
		homeButton.setOnClickListener(v -> {
			Intent homeActivity = new Intent(ShareVideoActivity.this, FirstActivity.class);
			homeActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(homeActivity);
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			finish();
		});



		int size = getResources().getDimensionPixelSize(R.dimen.red_action_button_size);
		int contentSize = getResources().getDimensionPixelSize(R.dimen.red_action_button_content_size);
		FloatingActionButton.LayoutParams centerParams = new FloatingActionButton.LayoutParams(size, size);
		// Margins are in pixels: 20 from the right and 130 from the bottom.
		centerParams.setMargins(0, 0, 20, 130);
		ImageView centerImageView = new ImageView(this);
		centerImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_share));
		int subSize = getResources().getDimensionPixelSize(R.dimen.action_button_size);
		int margin = getResources().getDimensionPixelSize(R.dimen.action_button_margin);
		FloatingActionButton.LayoutParams params = new FloatingActionButton.LayoutParams(subSize, subSize, Gravity.BOTTOM | Gravity.RIGHT);
		params.setMargins(margin, margin, margin, margin);




		FloatingActionButton rightLowerMenu = new FloatingActionButton(this, centerParams, 0, null, 4, centerImageView, null);
		// content sizes the center icon and every sub button; contents sizes each sub icon, inset
		// 10 px from the left and top.
		FrameLayout.LayoutParams content =  new FloatingActionButton.LayoutParams(size, size);
		content.setMargins(0, 0, 0, 0);
		centerImageView.setLayoutParams(content);
		FrameLayout.LayoutParams contents =  new FloatingActionButton.LayoutParams(contentSize, contentSize);
		contents.setMargins(10, 10, 0, 0);




		int size1 = getResources().getDimensionPixelSize(R.dimen.sub_action_button_size);
		FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(size1, size1, Gravity.TOP | Gravity.LEFT);
		ImageView itemTv_shareApp = new ImageView(this);
		ImageView itemTv_instagram = new ImageView(this);
		ImageView itemTv_whatsApp = new ImageView(this);
		ImageView itemTv_faceBook = new ImageView(this);

		itemTv_shareApp.setImageDrawable(getResources().getDrawable(R.drawable.ic_share));
		itemTv_instagram.setImageDrawable(getResources().getDrawable(R.drawable.ic_instagram));
		itemTv_whatsApp.setImageDrawable(getResources().getDrawable(R.drawable.ic_whatsapp));
		itemTv_faceBook.setImageDrawable(getResources().getDrawable(R.drawable.ic_facebook));

		// Items are added in this order: general share, Instagram, WhatsApp, Facebook.
		ArrayList<FloatingActionMenu.Item> subActionItems = new ArrayList<>();
		int itemRadius = getResources().getDimensionPixelSize(R.dimen.action_menu_radius);




		SubActionButton icon1 = new SubActionButton(this, content,0
				, null, itemTv_shareApp,contents);
		subActionItems.add(new FloatingActionMenu.Item(icon1, 0, 0));

		SubActionButton icon2 = new SubActionButton(this, content,0
				, null, itemTv_instagram, contents);
		subActionItems.add(new FloatingActionMenu.Item(icon2, 0, 0));

		SubActionButton icon3 = new SubActionButton(this, content,0
				, null, itemTv_whatsApp, contents);
		subActionItems.add(new FloatingActionMenu.Item(icon3, 0, 0));

		SubActionButton icon4 = new SubActionButton(this, content,0
				, null, itemTv_faceBook, contents);
		subActionItems.add(new FloatingActionMenu.Item(icon4, 0, 0));


		int rippleSize = itemRadius;
		// The arc runs from 180 to 270 degrees, with itemRadius as its radius.
		final FloatingActionMenu circularActionMenu = new FloatingActionMenu(rightLowerMenu, 180, 270, rippleSize, subActionItems, new com.oguzdev.circularfloatingactionmenu.library.animation.DefaultAnimationHandler(), true, null);


		circularActionMenu.setStateChangeListener(new RotateIconListener(this, centerImageView));



		itemTv_shareApp.setOnClickListener(view -> {
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			share.setType("video/*");
			share.putExtra(android.content.Intent.EXTRA_TEXT, AppConstants.shareText);
			share.putExtra(Intent.EXTRA_STREAM, shareUri);
			startActivity(Intent.createChooser(share, "Share"));
		});
		itemTv_instagram.setOnClickListener(view -> shareToPackage("com.instagram.android"));
		itemTv_whatsApp.setOnClickListener(view -> shareToPackage("com.whatsapp"));
		itemTv_faceBook.setOnClickListener(view -> shareToPackage("com.facebook.katana"));

		}

	/**
	 * Inserts the reminder row first, because its row id becomes the alarm's notification id.
	 * insert returns -1 on failure, and that value is still passed on.
	 */
	public void scheduleReminder() {
		ReminderDbHelper dbHelper = new ReminderDbHelper(this);
		String notificaion = getString(R.string.notificaion);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("title", notificaion);
		values.put("creationdate", creationDate);
		values.put("videouri", videoPath);
		values.put("date", date);
		values.put("time", time);
		values.put("repeat", "true");
		values.put("repeat_no", repeatNumber);
		values.put("repeat_type", repeatType);
		values.put("active", "true");
		long l = db.insert("ReminderTable", null, values);
		db.close();
		int notificationId = (int) l;
		// Undoes the +1 from onCreate, giving the zero-based month three months ahead.
		this.month--;
		// The date fields are set again on the same calendar, with seconds zeroed so the alarm
		// fires on the minute.
		calendar.set(Calendar.MONTH, this.month);
		calendar.set(Calendar.YEAR, this.year);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 0);
		this.repeatInterval = repeatIntervalOf(repeatNumber, repeatType);
		new AlarmReceiver().scheduleRepeatingAlarm(getApplicationContext(), calendar, notificationId, repeatInterval,creationDate,videoPath);

	}
	/** The reminder's repeat interval in ms: repeatNumber minutes, hours, days, weeks or 30-day months. */
	public static long repeatIntervalOf(String repeatNumber, String repeatType) {
		long interval = 0;
		int repeatNo;
		// The interval unit comes from repeatType. Any other value gives 0.
		// parseInt throws NumberFormatException if repeatNumber is not an integer.
		if (repeatType.equals("Minute")) {
			// For example, "3" with Minute gives 3 × 60,000 = 180,000 ms.
			repeatNo = Integer.parseInt(repeatNumber);
			interval = (long) repeatNo * 60 * 1000;
		} else if (repeatType.equals("Hour")) {
			repeatNo = Integer.parseInt(repeatNumber);
			interval = (long) repeatNo * 60 * 60 * 1000;
		} else if (repeatType.equals("Day")) {
			repeatNo = Integer.parseInt(repeatNumber);
			interval = (long) repeatNo * 24 * 60 * 60 * 1000;
		} else if (repeatType.equals("Week")) {
			repeatNo = Integer.parseInt(repeatNumber);
			// The comparison is case-sensitive, so "week" falls through to 0; a null repeatType
			// throws NullPointerException.
			interval = (long) repeatNo * 7 * 24 * 60 * 60 * 1000;
		} else if (repeatType.equals("Month")) {
			// Casting before multiplying is required, because even one 30-day month, 2,592,000,000
			// ms, is beyond the int maximum of 2,147,483,647.
			interval = (long) Integer.parseInt(repeatNumber) * 30 * 24 * 60 * 60 * 1000;
		}
		return interval;
	}

	public static String formatTime(long millis) throws ParseException {
		// Whole minutes, then the seconds left after them: 125,000 ms gives 2 min and 125 − 120 =
		// 5 s, so "02:05". Minutes are not capped, so 3,900,000 ms gives "65:00", and leftover
		// milliseconds are dropped.
		String output = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
				TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
		return output;
	}

	 public final void shareToPackage(String pkgName)
	 {
	 	PackageManager pm = getPackageManager();
	 	boolean app_installed;
	 	try {
	 		// getPackageInfo throws NameNotFoundException for a package that is not installed,
	 		// which selects the store-page branch.
	 		pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
	 		app_installed = true;
	 	}
	 	catch (PackageManager.NameNotFoundException e) {
	 		app_installed = false;
	 	}
	 	if (app_installed) {
	 		Intent share = new Intent();
	 		share.setAction(Intent.ACTION_SEND);
	 		share.setType("video/*");
	 		share.putExtra(android.content.Intent.EXTRA_TEXT, AppConstants.shareText);
	 		share.putExtra(Intent.EXTRA_STREAM, shareUri);
	 		// setPackage limits the chooser to that one app's share targets.
	 		share.setPackage(pkgName);
	 		startActivity(Intent.createChooser(share, "Share"));
	 	}
	 	else {
	 		// Opens the app's Play Store page through ACTION_VIEW.
	 		String url = "https://play.google.com/store/apps/details?id=" + pkgName;
	 		Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	 		startActivity(browse);
	 	}
	 }


	@Override
	public void onDestroy()
	{
		// Clears the keep-screen-on flag so the screen can time out again.
		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Releases the player each time the activity leaves the foreground.
		videoView.stopPlayback();
		super.onPause();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only drags by the user seek; setProgress calls made from code are ignored here, so
		// nothing loops back. progress is treated as milliseconds for both seekTo and formatTime.
		if (fromUser) {
			this.videoView.seekTo(progress);
			try {
				leftTimeView.setText(formatTime((long) progress));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Nothing is done at drag start or end; seeking happens in onProgressChanged.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
