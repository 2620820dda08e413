/*
 * Plays back one finished video, named by the "videoPath" intent extra, with a seek bar and
 * elapsed/total time labels, and shares it or asks to delete it. A single handler runnable moves
 * the seek bar every 100 ms while the video plays, and one play/pause listener starts and stops
 * that loop. A native ad is loaded into `frmlay` on create. When a delete result comes back, the
 * reminder tied to the video's name is removed, its alarm cancelled and the media store rescanned.
 * The creation list screen is then restarted.
 */
package photo.video.memory.maker.editor.mixer.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.g40;
import com.google.android.gms.internal.ads.jn;

import app.data.store.Reminder;
import app.data.store.ReminderDbHelper;

import listeners.DeleteClickListener;
import listeners.ShareClickListener;
import listeners.MediaScanCompletedListener;
import listeners.VideoErrorListener;
import listeners.VideoCompletionListener;
import listeners.VideoPreparedListener;
import listeners.MobileAdsInitListener;
import listeners.NativeAdLoadedListener;
import listeners.NativeAdEventListener;
import listeners.NativeAdViewBinder;

import photo.video.memory.maker.editor.mixer.R;

import java.util.concurrent.TimeUnit;

@SuppressLint("NewApi")
public class ShareCreationVideoActivity extends AppCompatActivity implements
		SeekBar.OnSeekBarChangeListener {
	public VideoView videoView;
	public SeekBar seekBar;
	public TextView currentTimeText;
	public TextView durationText;

	/**
	 * Created during field setup on the main thread, so posted runnables touch the views on the UI
	 * thread.
	 */
	public final Handler progressHandler = new Handler();
	public static final int DEFAULT_POSITION = 0;
	public int savedPosition = DEFAULT_POSITION;
	public ImageView playButton;
	public TextView headerText;
	/**
	 * Set to this in `onCreate` and handed to the video and delete listeners.
	 */
	public ShareCreationVideoActivity self = null;
	public ImageView deleteButton;
	public ImageView shareButton;
	public String v_name;
	public BitmapDrawable thumb;
	public FrameLayout frmlay;
	public FrameLayout VideoViewRelative;
	public ReminderDbHelper Rdb;
	public NativeAd nativeAd;

	/**
	 * Handler runnable for updating progress bar
	 */
	public final Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			if (videoView == null)
				return;
			// The loop keeps itself alive only while the video plays. Once playback stops, nothing
			// reposts it until the play/pause listener posts it again.
			if (videoView.isPlaying()) {
				int current = videoView.getCurrentPosition();
				// Progress is the position in milliseconds, the same unit `onProgressChanged`
				// passes back to `seekTo`.
				seekBar.setProgress(current);

				try {
					currentTimeText.setText(formatTime(current) + "");
				} catch (ParseException e) {
					e.printStackTrace();
				}

				progressHandler.postDelayed(progressRunnable, 100);
			}
		}
	};

	/**
	 * Minutes, then the seconds left after removing whole minutes. For example, 125000 ms gives 2
	 * minutes and 125 − 120 = 5 seconds, so "02:05". Past 99 minutes the minute field just widens,
	 * as in "100:00".
	 */
	public static String formatTime(long milliSeconds) throws ParseException {

		return String.format(
				"%02d:%02d",

				TimeUnit.MILLISECONDS.toMinutes(milliSeconds),

				TimeUnit.MILLISECONDS.toSeconds(milliSeconds)
						- TimeUnit.MINUTES
								.toSeconds(TimeUnit.MILLISECONDS
										.toMinutes(milliSeconds)));
	}

	public final PlayPauseListener playPauseListener = new PlayPauseListener();

	/**
	 * Shared by the video container and the play button, so a tap on either toggles playback.
	 */
	class PlayPauseListener implements View.OnClickListener {
		public void onClick(View v) {
			if (videoView == null)
				return;

			if (videoView.isPlaying()) {
				videoView.pause();
				playButton.setVisibility(View.VISIBLE);
				playButton.setImageResource(R.drawable.ic_play);
				progressHandler.removeCallbacks(progressRunnable);
			} else {

				videoView.start();
				// Removes the thumbnail set in `onCreate` so it no longer covers the playing
				// video.
				videoView.setBackground(null);
				playButton.setVisibility(View.GONE);
				progressHandler.postDelayed(progressRunnable, 100);
			}
		}
	};

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_creation_video);

		// The SDK is initialised before the ad loader below is built and used.
		MobileAds.initialize(this, new MobileAdsInitListener());
		frmlay = (FrameLayout)  findViewById(R.id.frmlay);
		AdLoader.Builder builder = new AdLoader.Builder(this,
				getResources()
						.getString(R.string.google_native_id));

		builder.forNativeAd(new NativeAdLoadedListener(this, frmlay, this));

		try {
			// A RemoteException here is caught, so the native ad request below is still sent.
			builder.b.F0(new jn(4, false, -1, false,
					1, null, false, 0, 0, false));
		} catch (RemoteException e) {
			g40.h( "Failed to specify native ad options",e);
		}

		NativeAdEventListener nativeAdEventListener = new NativeAdEventListener();
		builder.withAdListener(nativeAdEventListener);

		builder.withAdListener(new NativeAdViewBinder(frmlay));

		AdLoader adLoader = builder.build();
		final AdRequest.Builder builder2 =
				new AdRequest.Builder();

		adLoader.loadAd(builder2.build());
		VideoViewRelative = (FrameLayout) this.findViewById(R.id.VideoViewRelative);
		VideoViewRelative.setOnClickListener(playPauseListener);
		videoView = (VideoView) findViewById(R.id.vvScreen);
		playButton = (ImageView) findViewById(R.id.ivBtnPreview);
		playButton.setOnClickListener(playPauseListener);
		seekBar = (SeekBar) findViewById(R.id.seekVideo);
		seekBar.setOnSeekBarChangeListener(this);

		currentTimeText = (TextView) findViewById(R.id.tvSeekLeft);
		durationText = (TextView) findViewById(R.id.tvSeekRight);
		headerText = (TextView) findViewById(R.id.tv_header);
		deleteButton = (ImageView) findViewById(R.id.iv_delete);
		shareButton = (ImageView) findViewById(R.id.iv_share);
		headerText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/a1.otf"));
		currentTimeText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/a1.otf"));
		durationText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/a1.otf"));
		v_name = getIntent().getStringExtra("videoPath");
		// Must be set before the listeners below are built, since they all receive `self`.
		self = this;
		videoView.setVideoPath(v_name);
		// The MINI_KIND thumbnail stands in for the video until the first play.
		thumb = new BitmapDrawable(
                ThumbnailUtils.createVideoThumbnail(v_name, MediaStore.Video.Thumbnails.MINI_KIND));
		videoView.setBackgroundDrawable(thumb);
		videoView.setOnPreparedListener(new VideoPreparedListener(self));
		videoView.setOnErrorListener(new VideoErrorListener(self));
		videoView.setOnCompletionListener(new VideoCompletionListener(self));
		deleteButton.setOnClickListener(new DeleteClickListener((self)));
		shareButton.setOnClickListener(new ShareClickListener(this));
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The user confirmed deleting the video: drop its reminder and alarm
		if (requestCode == 555 && resultCode == RESULT_OK) {
			// The reminder title is the part of the path between the last '_' and the last '.'.
			// For "/x/Vid_Trip.mp4" it is "Trip", whatever the directory names hold.
			String title = v_name.substring(v_name.lastIndexOf("_") + 1, v_name.lastIndexOf("."));
			// The helper is created only on this path, and the database is closed again right
			// after the delete.
			Rdb = new ReminderDbHelper(this);
			Reminder reminder = Rdb.getReminder(title);
			SQLiteDatabase db = Rdb.getWritableDatabase();
			// With no reminder for this video, getReminder gives id 0, which matches no row.
			db.delete("ReminderTable", "id=?", new String[]{String.valueOf(reminder.id)});
			db.close();
			// Uses the same reminder id as the row delete, so both the row and its scheduled alarm
			// go away together.
			new AlarmReceiver().cancelAlarm(getApplicationContext(), reminder.id);
			// Rescanning the path lets the media store catch up with the file's new state.
			MediaScannerConnection.scanFile(this, new String[]{v_name}, null,
					new MediaScanCompletedListener());
			// The old list screen is finished before a new one is started, so the back stack holds
			// one fresh copy instead of two.
			Activity creationActivity = VideoCreationActivity.instance;
			if (creationActivity != null) {
				creationActivity.finish();
			}
			startActivity(new Intent(this, VideoCreationActivity.class));
			finish();
		}
	}

	@Override
	public final void onBackPressed() {
		if (videoView != null) {
			// Pausing and suspending happen only if the video is playing; the progress loop is
			// removed either way before finishing.
			if (videoView.isPlaying()) {
				videoView.pause();
				videoView.suspend();
			}
		}
		try {
			progressHandler.removeCallbacks(progressRunnable);
		} catch (Exception e) {

		}
		finish();
	}

	@Override
	public final void onDestroy() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// This class never assigns `nativeAd`, so the destroy runs only if another object has set
		// the public field.
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		// Playback stops whenever the activity leaves the foreground, not only on back press.
		videoView.stopPlayback();
		super.onPause();
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only drags by the user seek the video; the runnable's own `setProgress` calls arrive
		// with `fromUser` false, so they cause no seek.
		if (fromUser) {
			videoView.seekTo(progress);
			try {
				currentTimeText.setText(formatTime(progress) + "");
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
