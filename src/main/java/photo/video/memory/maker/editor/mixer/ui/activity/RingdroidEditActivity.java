/*
 * Drives a trim editor in which WaveformView holds the drawn geometry and the activity keeps its
 * own copy of selection, scroll offset and bounds in pixels. onCreate wires the views to listener
 * objects, which reach back through the public static accessors, and loadFromFile starts the
 * loading threads. finishOpeningSoundFile then seeds the copy from the view, and from there
 * updateDisplay is the one place that pushes state into the view and moves the two marker images.
 * Drags, flings, taps and playback all change the offset or the selection and then call
 * updateDisplay, which also follows the playhead and pauses at the end of the run. Counters in the
 * activity's private preferences decide when the error-report and usage prompts appear.
 */
package photo.video.memory.maker.editor.mixer.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

import app.audio.SoundFileLoader;
import app.ui.listener.AllowServerListener;
import app.ui.listener.CancelListener;
import app.ui.listener.DeferServerCheckListener;
import app.ui.listener.EditActivityClickListener;
import app.ui.listener.EditorPolicyCallback;
import app.ui.listener.ErrorReportThread;
import app.ui.listener.ErrorRetryListener;
import app.ui.listener.FadeInRunnable;
import app.ui.listener.FileLoadThread;
import app.ui.listener.FinishClickListener;
import app.ui.listener.LoadThread;
import app.ui.listener.PlaybackCompletionListener;
import app.ui.listener.ProgressListener;
import app.ui.listener.RingdroidForwardClickListener;
import app.ui.listener.RingdroidLoadTask;
import app.ui.listener.RingdroidPlayClickListener;
import app.ui.listener.RingdroidResetListener;
import app.ui.listener.RingdroidRewindClickListener;
import app.ui.listener.RingdroidSetEndMarkerListener;
import app.ui.listener.RingdroidSetStartMarkerListener;
import app.ui.listener.RingdroidTextWatcher;
import app.ui.listener.RingdroidZoomTask;
import app.ui.listener.SaveCutThread;
import app.ui.listener.ShowErrorListener;
import app.ui.listener.ShowPanelRunnable;
import app.ui.listener.StatsAddThread;
import app.ui.listener.StatsAllowListener;
import app.ui.listener.StatsServerAllowedListener;
import app.ui.listener.StatsServerCheckListener;
import app.ui.listener.UpdateTimeRunnable;
import app.video.maker.editor.core.main.audio.AudioInfoLoader;
import com.google.android.gms.ads.MobileAds;
import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.view.WaveformView;
import photo.video.memory.maker.editor.mixer.utils.AppFolders;

/**
 * Trims the song given as "selectedSongPath": shows its waveform with a start and an end marker,
 * plays it, and saves the part between the markers to the temp song folder. The saved path goes
 * back to the caller as "trimSong". Positions are waveform pixels; the player works in ms.
 */
public class RingdroidEditActivity extends AppCompatActivity implements WaveformView.WaveformListener {

    /**
     * Null until set through setPlayer; onPlay does nothing while it is null, and onDestroy
     * releases it.
     */
    public MediaPlayer mPlayer;
    /**
     * Start of the current play run, in ms; it also stands in for the player position while a seek
     * is pending.
     */
    public int mPlayStartMsec;
    /**
     * End of the current play run, in ms, where updateDisplay pauses.
     */
    public int mPlayEndMsec;
    public ImageView mStartMarker;
    public ImageView mEndMarker;
    public EditText mStartText;
    public EditText mEndText;
    public WaveformView mWaveformView;
    /** Selection start, in pixels. */
    public int mStartPos;
    /** Selection end, in pixels. */
    public int mEndPos;
    /**
     * Largest pixel position; trap keeps every selection position in 0..mMaxPos.
     */
    public int mMaxPos;
    /**
     * First waveform pixel at the left edge of the view; a position p is drawn at x = p - mOffset.
     */
    public int mOffset;
    /**
     * Measured view width in pixels, read again on each display update and draw, since the view
     * may be resized.
     */
    public int mWidth;
    /**
     * -1 means nothing shown yet; trap never yields a negative position, so -1 differs from any
     * real one.
     */
    public int mLastDisplayedStartPos = -1;
    public int mLastDisplayedEndPos = -1;
    /**
     * Whether the start marker image is shown; updateDisplay hides it with alpha 0 once it is
     * wholly off the left edge.
     */
    public boolean mStartVisible = true;
    public boolean mEndVisible = true;
    /**
     * Set by onPlay and cleared by handlePause; updateDisplay follows the playhead only while it
     * is true.
     */
    public boolean mIsPlaying;
    /** Set from onPlay's seek until it completes; till then the player still reports the old position. */
    public boolean mSeekPending;
    public boolean mCanSeekAccurately;
    /**
     * Cleared in onDestroy; loading code can read it through isLoadingKeepGoing to know whether to
     * go on.
     */
    public boolean mLoadingKeepGoing;
    public long mLoadingLastUpdateTime;
    public ProgressDialog mProgressDialog;
    public SoundFileLoader mSoundFile;
    public File mFile;
    public Handler mHandler;
    public TextView mInfo;
    public ImageButton mPlayButton;
    public View mFocusTarget;
    public Runnable mTimerRunnable;
    /**
     * Raw screen X of a marker touch-down, or view X of a waveform touch-down; both drag paths
     * measure movement from it.
     */
    public float mTouchStart;
    /**
     * Offset when a waveform drag began; the drag adds the finger distance to it.
     */
    public int mTouchInitialOffset;
    public int mTouchInitialStartPos;
    public int mTouchInitialEndPos;
    /**
     * Clock time of the waveform touch-down, used to tell a tap (under 300 ms) from a drag.
     */
    public long mWaveformTouchStartMsec;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringdroid_edit);
        MobileAds.initialize(this, new EditorPolicyCallback(this));
        // Bound to the main looper, so every Runnable posted through it runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        // The extra must be present: new File(null) throws NullPointerException.
        mFile = new File(getIntent().getStringExtra("selectedSongPath"));

        mWaveformView = (WaveformView) findViewById(R.id.waveform);
        mWaveformView.setListener(this);
        mStartMarker = (ImageView) findViewById(R.id.iv_start_marker);
        mEndMarker = (ImageView) findViewById(R.id.iv_end_marker);
        // One listener serves both markers; onMarkerTouch tells them apart by view identity.
        View.OnTouchListener markerTouch = this::onMarkerTouch;
        mStartMarker.setOnTouchListener(markerTouch);
        mEndMarker.setOnTouchListener(markerTouch);
        // The start marker holds focus until a touch or focusMarker moves it.
        mFocusTarget = mStartMarker;
        mStartText = (EditText) findViewById(R.id.et_start);
        mEndText = (EditText) findViewById(R.id.et_end);
        mStartText.addTextChangedListener(new RingdroidTextWatcher(this));
        mEndText.addTextChangedListener(new RingdroidTextWatcher(this));
        mInfo = (TextView) findViewById(R.id.tv_info);
        mPlayButton = (ImageButton) findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(new RingdroidPlayClickListener(this));
        ((Button) findViewById(R.id.btn_rew)).setOnClickListener(new RingdroidRewindClickListener(this));
        ((Button) findViewById(R.id.btn_ffwd)).setOnClickListener(new RingdroidForwardClickListener(this));
        ((Button) findViewById(R.id.btn_replay)).setOnClickListener(new RingdroidResetListener(this));
        ((Button) findViewById(R.id.btn_mark_start)).setOnClickListener(new RingdroidSetStartMarkerListener(this));
        ((Button) findViewById(R.id.btn_mark_end)).setOnClickListener(new RingdroidSetEndMarkerListener(this));
        ((Button) findViewById(R.id.btn_save)).setOnClickListener(new EditActivityClickListener(this));

        mTimerRunnable = new UpdateTimeRunnable(this);
        // First timer tick comes 100 ms after creation; onDestroy removes any pending post of the
        // same runnable.
        mHandler.postDelayed(mTimerRunnable, 100);
        // Runs last, after every view field is set, since the loading path reads them.
        loadFromFile();
    }

    public void loadFromFile() {
        // Stamped before the threads start, so readers of getLoadingLastUpdateTime measure from
        // the start of this load.
        mLoadingLastUpdateTime = System.currentTimeMillis();
        mLoadingKeepGoing = true;
        // A fresh dialog for each load; handleEditClick later puts its saving dialog in the same
        // field, so onDestroy dismisses whichever one is current.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setTitle(R.string.progress_dialog_loading);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnCancelListener(new CancelListener(this));
        mProgressDialog.show();
        // Both threads start only after the dialog is shown, so they can reach it through
        // getProgressDialog.
        new LoadThread(this).start();
        new FileLoadThread(this, new ProgressListener(this)).start();
    }

    @Override
    protected void onDestroy() {
        // Cleared first, so loading code that checks isLoadingKeepGoing stops working for an
        // activity that is going away.
        mLoadingKeepGoing = false;
        // Drops any pending timer post; a tick that is already running is not interrupted.
        mHandler.removeCallbacks(mTimerRunnable);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mPlayer != null) {
            // Stopped only while playing; release frees the player either way, and nulling it
            // makes onPlay return early.
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    // Accessors for the listener classes.

    public static void setLoadingKeepGoing(RingdroidEditActivity a, boolean keepGoing) {
        a.mLoadingKeepGoing = keepGoing;
    }

    public static boolean isLoadingKeepGoing(RingdroidEditActivity a) {
        return a.mLoadingKeepGoing;
    }

    public static long getLoadingLastUpdateTime(RingdroidEditActivity a) {
        return a.mLoadingLastUpdateTime;
    }

    public static void setLoadingLastUpdateTime(RingdroidEditActivity a, long time) {
        a.mLoadingLastUpdateTime = time;
    }

    public static ProgressDialog getProgressDialog(RingdroidEditActivity a) {
        return a.mProgressDialog;
    }

    public static void setSoundFile(RingdroidEditActivity a, SoundFileLoader soundFile) {
        a.mSoundFile = soundFile;
    }

    public static SoundFileLoader getSoundFile(RingdroidEditActivity a) {
        return a.mSoundFile;
    }

    public static File getFile(RingdroidEditActivity a) {
        return a.mFile;
    }

    public static Handler getHandler(RingdroidEditActivity a) {
        return a.mHandler;
    }

    public static TextView getInfoText(RingdroidEditActivity a) {
        return a.mInfo;
    }

    public static void setCanSeekAccurately(RingdroidEditActivity a, boolean canSeek) {
        a.mCanSeekAccurately = canSeek;
    }

    public static void setPlayer(RingdroidEditActivity a, MediaPlayer player) {
        a.mPlayer = player;
    }

    public static void setStartVisible(RingdroidEditActivity a, boolean visible) {
        a.mStartVisible = visible;
    }

    public static void setEndVisible(RingdroidEditActivity a, boolean visible) {
        a.mEndVisible = visible;
    }

    public static ImageView getStartMarker(RingdroidEditActivity a) {
        return a.mStartMarker;
    }

    public static ImageView getEndMarker(RingdroidEditActivity a) {
        return a.mEndMarker;
    }

    public static int getStartPos(RingdroidEditActivity a) {
        return a.mStartPos;
    }

    public static int getEndPos(RingdroidEditActivity a) {
        return a.mEndPos;
    }

    public static int getLastDisplayedStartPos(RingdroidEditActivity a) {
        return a.mLastDisplayedStartPos;
    }

    public static void setLastDisplayedStartPos(RingdroidEditActivity a, int pos) {
        a.mLastDisplayedStartPos = pos;
    }

    public static int getLastDisplayedEndPos(RingdroidEditActivity a) {
        return a.mLastDisplayedEndPos;
    }

    public static void setLastDisplayedEndPos(RingdroidEditActivity a, int pos) {
        a.mLastDisplayedEndPos = pos;
    }

    public static EditText getStartText(RingdroidEditActivity a) {
        return a.mStartText;
    }

    public static EditText getEndText(RingdroidEditActivity a) {
        return a.mEndText;
    }

    public static Runnable getTimerRunnable(RingdroidEditActivity a) {
        return a.mTimerRunnable;
    }

    public static View getFocusTarget(RingdroidEditActivity a) {
        return a.mFocusTarget;
    }

    public static WaveformView getWaveformView(RingdroidEditActivity a) {
        return a.mWaveformView;
    }

    /** The offset that puts the selection start in the middle of the view, after a zoom. */
    public static int getStartPosition(RingdroidEditActivity a) {
        return Math.max(0, a.mWaveformView.getStart() - a.mWidth / 2);
    }

    /** Seconds of the given pixel with two decimals, or "" before the file is loaded. */
    public static String formatTime(RingdroidEditActivity a, int pixels) {
        if (a.mWaveformView == null || !a.mWaveformView.isInitialized()) {
            return "";
        }
        // Example: a pixel at 3.5 seconds gives "3.50"; Locale.US keeps the dot as the decimal
        // mark.
        return String.format(Locale.US, "%.2f", a.mWaveformView.pixelsToSeconds(pixels));
    }

    // Loading.

    public static void finishOpeningSoundFile(RingdroidEditActivity a) {
        // setSoundFile takes the measured width, so the view must have been laid out before this
        // runs.
        a.mWidth = a.mWaveformView.getMeasuredWidth();
        a.mWaveformView.setSoundFile(a.mSoundFile, a.mWidth);
        a.mMaxPos = a.mWaveformView.maxPos();
        a.mLastDisplayedStartPos = -1;
        a.mLastDisplayedEndPos = -1;
        a.mOffset = 0;
        // The selection starts as the whole file, 0..mMaxPos.
        a.mStartPos = 0;
        a.mEndPos = a.mMaxPos;
        // The song is named by its media-store title, else by its file name.
        a.mInfo.setText(String.format(Locale.US, "%s, %d Hz, %s s", new AudioInfoLoader(a, a.mFile.getPath()).title,
                a.mSoundFile.getSampleRate(), formatTime(a, a.mMaxPos)));
        a.updateDisplay();
        // Posted rather than run, so the task runs on the UI thread after this method has
        // returned.
        a.mHandler.post(new RingdroidLoadTask(a));

        SharedPreferences prefs = a.getPreferences(MODE_PRIVATE);
        // commit writes at once; onBackPressed compares this count with stats_server_check to
        // decide on the usage prompt.
        prefs.edit().putInt("success_count", prefs.getInt("success_count", 0) + 1).commit();
        // Only the value 1 (allowed) sends the usage count.
        if (prefs.getInt("stats_server_allowed", 0) == 1) {
            new StatsAddThread(a).start();
        }
    }

    /** Takes selection, offset and bounds back from the waveform and redraws. */
    public static void updateWaveform(RingdroidEditActivity a) {
        // Returns early before a file is loaded, leaving the activity's copy untouched.
        if (!a.mWaveformView.isInitialized()) {
            return;
        }
        a.mWidth = a.mWaveformView.getMeasuredWidth();
        // All five values come from the view, so the activity's pixel values match whatever scale
        // the view now uses.
        a.mStartPos = a.mWaveformView.getStart();
        a.mEndPos = a.mWaveformView.getEnd();
        a.mMaxPos = a.mWaveformView.maxPos();
        a.mOffset = a.mWaveformView.getOffset();
        a.updateDisplay();
    }

    // Selection and display.

    public int trap(int pos) {
        // Clamps to 0..mMaxPos; with mMaxPos 1000, -20 gives 0, 1200 gives 1000, and 450 stays.
        return Math.max(0, Math.min(mMaxPos, pos));
    }

    public int trapOffset(int offset) {
        // The highest offset is mMaxPos minus half the width, so the file end can reach the middle
        // of the view. Example: mMaxPos 1000 and mWidth 400 clamp offsets to 0..800; with mMaxPos
        // 150 the bound is max(0, -50) = 0.
        return Math.max(0, Math.min(Math.max(0, mMaxPos - mWidth / 2), offset));
    }

    public int getSelectionStart() {
        return mStartPos;
    }

    public void setSelectionStart(int pos) {
        mStartPos = trap(pos);
        // Moving the start past the end drags the end along: start 600 with end 500 gives
        // 600..600.
        if (mEndPos < mStartPos) {
            mEndPos = mStartPos;
        }
    }

    public void setSelectionEnd(int pos) {
        mEndPos = trap(pos);
        // The end cannot go below the start and stops at it without moving the start: end 200 with
        // start 300 gives 300..300.
        if (mEndPos < mStartPos) {
            mEndPos = mStartPos;
        }
    }

    public void setFocusTarget(View view) {
        mFocusTarget = view;
    }

    /** Gives the marker the focus and scrolls it into the middle of the view. */
    public void focusMarker(View marker) {
        setFocusTarget(marker);
        // Example: end 900 and width 400 give offset 700, so the end marker lands at x 200, the
        // middle of the view.
        mOffset = trapOffset((marker == mStartMarker ? mStartPos : mEndPos) - mWidth / 2);
        updateDisplay();
    }

    /**
     * Synchronized on this, like onPlay, so a timer tick or draw callback cannot read the play
     * window while onPlay rewrites it.
     */
    public synchronized void updateDisplay() {
        // Nothing is drawn until the file is loaded, so early timer ticks and touches do nothing.
        if (!mWaveformView.isInitialized()) {
            return;
        }
        mWidth = mWaveformView.getMeasuredWidth();
        if (mIsPlaying && mPlayer != null) {
            // While a seek is pending, the player still reports the old position, so the run start
            // stands in; an old position past mPlayEndMsec would otherwise pause at once.
            int now = mSeekPending ? mPlayStartMsec : mPlayer.getCurrentPosition();
            int pos = mWaveformView.millisecsToPixels(now);
            mWaveformView.setPlayback(pos);
            // If the playhead leaves the visible range, the view re-centres on it: pos 1500 and
            // width 400 give offset 1300, clamped by trapOffset.
            if (pos < mOffset || pos >= mOffset + mWidth) {
                mOffset = trapOffset(pos - mWidth / 2);
            }
            // This check stops playback at mPlayEndMsec, a value the player itself does not know.
            if (now >= mPlayEndMsec) {
                handlePause(this);
            }
        }
        mWaveformView.setParameters(mStartPos, mEndPos, mOffset);
        mWaveformView.invalidate();

        // Left edge that puts the marker centre on the position. Example: start 100, offset 150
        // and marker width 40 give x -70; -70 + 40 < 0, so the marker is wholly off-screen, gets
        // alpha 0 and is parked at x 0.
        int startX = mStartPos - mOffset - mStartMarker.getWidth() / 2;
        if (startX + mStartMarker.getWidth() >= 0) {
            if (!mStartVisible) {
                // The fade-in is posted, not done inline, and only when the marker was hidden.
                mHandler.post(new FadeInRunnable(this));
            }
        } else {
            if (mStartVisible) {
                mStartMarker.setAlpha(0);
                mStartVisible = false;
            }
            startX = 0;
        }
        // Example: end 900, offset 150, marker 40 and width 600 give x 730 > 600, so the marker
        // hides and is parked at 560, flush right; max keeps it at 0 when the view is narrower
        // than the marker.
        int endX = mEndPos - mOffset - mEndMarker.getWidth() / 2;
        if (endX <= mWidth) {
            if (!mEndVisible) {
                // Shown again through a posted runnable, only after it had been hidden.
                mHandler.post(new ShowPanelRunnable(this));
            }
        } else {
            if (mEndVisible) {
                mEndMarker.setAlpha(0);
                mEndVisible = false;
            }
            endX = Math.max(0, mWidth - mEndMarker.getWidth());
        }
        setMarkerX(mStartMarker, startX);
        setMarkerX(mEndMarker, endX);
    }

    /**
     * Sets the params only when the margin changes, since setLayoutParams requests a new layout
     * and this runs on every display update.
     */
    private void setMarkerX(View marker, int x) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) marker.getLayoutParams();
        if (params.leftMargin != x) {
            params.leftMargin = x;
            marker.setLayoutParams(params);
        }
    }

    /**
     * Drags move the marker by the raw screen distance from touch-down, applied to the position
     * saved then, so errors do not build up over many moves. Example: start 200 and a finger moved
     * 35 px right give start 235.
     */
    private boolean onMarkerTouch(View marker, MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on down is what lets the view receive the move events that follow.
            case MotionEvent.ACTION_DOWN:
                marker.requestFocus();
                setFocusTarget(marker);
                mTouchStart = event.getRawX();
                mTouchInitialStartPos = mStartPos;
                mTouchInitialEndPos = mEndPos;
                return true;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (event.getRawX() - mTouchStart);
                if (marker == mStartMarker) {
                    setSelectionStart(mTouchInitialStartPos + delta);
                } else {
                    setSelectionEnd(mTouchInitialEndPos + delta);
                }
                updateDisplay();
                return true;
            // Up, cancel and other actions are consumed without change; the selection stays where
            // the last move left it.
            default:
                return true;
        }
    }

    // Playback.

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public void enableDisableButtons() {
        // Shows pause while playing and play otherwise; callers run it after each change to
        // mIsPlaying.
        mPlayButton.setImageResource(mIsPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    /**
     * Can be called when nothing plays: the player is paused only if playing, and the playhead is
     * cleared with -1 either way.
     */
    public static synchronized void handlePause(RingdroidEditActivity a) {
        if (a.mPlayer != null && a.mPlayer.isPlaying()) {
            a.mPlayer.pause();
        }
        a.mWaveformView.setPlayback(-1);
        a.mIsPlaying = false;
        a.enableDisableButtons();
    }

    /** Plays from the given pixel to the selection end (or to the start, or the file end). */
    public synchronized void onPlay(int startPosition) {
        // A running play is paused first, so its state does not mix with the new run.
        if (mIsPlaying) {
            handlePause(this);
        }
        if (mPlayer == null || !mWaveformView.isInitialized()) {
            return;
        }
        mPlayStartMsec = mWaveformView.pixelsToMillisecs(startPosition);
        // Example with selection 100..500 px: from 50 it plays to 100 (the start), from 600 to the
        // file end, and from 300 to 500.
        if (startPosition < mStartPos) {
            mPlayEndMsec = mWaveformView.pixelsToMillisecs(mStartPos);
        } else if (startPosition > mEndPos) {
            mPlayEndMsec = mWaveformView.pixelsToMillisecs(mMaxPos);
        } else {
            mPlayEndMsec = mWaveformView.pixelsToMillisecs(mEndPos);
        }
        mPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        mIsPlaying = true;
        // Set before seekTo, so updateDisplay shows mPlayStartMsec until the seek-complete
        // callback clears it.
        mSeekPending = true;
        mPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
                mSeekPending = false;
            }
        });
        mPlayer.seekTo(mPlayStartMsec);
        // start follows seekTo at once, while the seek completes asynchronously.
        mPlayer.start();
        updateDisplay();
        enableDisableButtons();
    }

    /**
     * Toggles: pauses while playing, otherwise plays from the selection start.
     */
    public void onPlayClick() {
        if (mIsPlaying) {
            handlePause(this);
        } else {
            onPlay(mStartPos);
        }
    }

    public void onEndMarkerSet() {
        handlePause(this);
    }

    // Waveform listener.

    @Override
    public void waveformTouchStart(float x) {
        // x is in view coordinates, unlike the raw screen X of marker drags.
        mTouchStart = x;
        mTouchInitialOffset = mOffset;
        mWaveformTouchStartMsec = System.currentTimeMillis();
    }

    @Override
    public void waveformTouchMove(float x) {
        // Dragging left scrolls right: offset 100, touch-down at 300 and the finger now at 250
        // give offset 150.
        mOffset = trapOffset((int) (mTouchInitialOffset + (mTouchStart - x)));
        updateDisplay();
    }

    @Override
    public void waveformTouchEnd() {
        // A short tap plays from the tapped place, or seeks there while playing inside the selection.
        if (System.currentTimeMillis() - mWaveformTouchStartMsec < 300) {
            int seekPos = (int) (mTouchStart + mOffset);
            // Seeking keeps the current run and its end; only taps outside the selection, or taps
            // while paused, start a new run.
            if (mIsPlaying && seekPos >= mStartPos && seekPos < mEndPos) {
                mPlayer.seekTo(mWaveformView.pixelsToMillisecs(seekPos));
            } else {
                onPlay(seekPos);
            }
        }
    }

    @Override
    public void waveformFling(float velocityX) {
        // A fling of -800 px/s moves the offset 200 px to the right; dividing by 4 turns speed
        // into distance.
        mOffset = trapOffset(mOffset - (int) (velocityX / 4));
        updateDisplay();
    }

    @Override
    public void waveformDraw() {
        // The playhead follows the view's redraws only while playing; otherwise a draw leaves the
        // offset alone.
        mWidth = mWaveformView.getMeasuredWidth();
        if (mIsPlaying) {
            updateDisplay();
        }
    }

    @Override
    public void waveformZoomIn() {
        // Posted, so the zoom runs after the current callback returns; the task gets the level one
        // step away from the current one.
        mHandler.post(new RingdroidZoomTask(this, mWaveformView.getZoomLevel() + 1));
    }

    @Override
    public void waveformZoomOut() {
        mHandler.post(new RingdroidZoomTask(this, mWaveformView.getZoomLevel() - 1));
    }

    // Saving.

    /** Saves the selection to the temp song folder; SaveCutThread returns it as "trimSong". */
    public static void handleEditClick(RingdroidEditActivity a) {
        // Returns without saving before a file is loaded.
        if (a.mSoundFile == null || !a.mWaveformView.isInitialized()) {
            return;
        }
        if (a.mIsPlaying) {
            handlePause(a);
        }
        // Pixels become ms here on the UI thread, so the save thread gets fixed numbers even if
        // the selection moves later.
        int startMs = a.mWaveformView.pixelsToMillisecs(a.mStartPos);
        int endMs = a.mWaveformView.pixelsToMillisecs(a.mEndPos);
        String name = a.mFile.getName();
        // Keeps the source extension in lower case, e.g. "Song.MP3" gives ".mp3".
        String extension = name.substring(name.lastIndexOf('.')).toLowerCase(Locale.US);
        File out = AppFolders.getFile(a, a.getString(R.string.temp_song_trim_folder),
                "trim_" + System.currentTimeMillis() + extension);
        a.mProgressDialog = new ProgressDialog(a);
        a.mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        a.mProgressDialog.setTitle(R.string.progress_dialog_saving);
        a.mProgressDialog.setIndeterminate(true);
        // Not cancelable: the dialog stays until code elsewhere dismisses it.
        a.mProgressDialog.setCancelable(false);
        a.mProgressDialog.show();
        new SaveCutThread(a, out.getAbsolutePath(), startMs, endMs).start();
    }

    // Errors and the report prompts. Preference values: 0 not asked, 1 allowed, 2 refused.

    public static void handleError(RingdroidEditActivity a, CharSequence tag, CharSequence message, Exception exception) {
        Log.i("Ringdroid", "handleError " + tag);
        SharedPreferences prefs = a.getPreferences(MODE_PRIVATE);
        // errorCount is the count before this error. With value 0 (not asked), the plain alert
        // shows until that count reaches err_server_check, then the prompt shows; with the default
        // check of 1, the first error (count 0) gets the plain alert and the second (count 1) the
        // prompt.
        int errorCount = prefs.getInt("error_count", 0);
        // The same editor goes to the prompt listeners, so they can write further keys through it.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("error_count", errorCount + 1);
        editor.commit();
        int allowed = prefs.getInt("err_server_allowed", 0);
        if (allowed == 2) {
            a.showErrorAlert(message, exception);
            return;
        }
        if (allowed == 1) {
            // The report thread gets the tag and the exception; the message only reaches
            // ErrorRetryListener.
            new ErrorReportThread(a, tag, exception).start();
            new AlertDialog.Builder(a)
                    .setTitle(R.string.alert_title_failure)
                    .setMessage(R.string.error_reported)
                    .setPositiveButton(R.string.alert_ok_button, new ErrorRetryListener(a, message, exception))
                    .setCancelable(false)
                    .show();
            return;
        }
        if (errorCount < prefs.getInt("err_server_check", 1)) {
            a.showErrorAlert(message, exception);
            return;
        }
        new AlertDialog.Builder(a)
                .setTitle(R.string.alert_title_failure)
                .setMessage(message + ". " + a.getString(R.string.error_server_prompt))
                .setPositiveButton(R.string.server_yes, new AllowServerListener(a, editor))
                .setNeutralButton(R.string.server_later, new DeferServerCheckListener(a, editor, errorCount))
                .setNegativeButton(R.string.server_never, new ShowErrorListener(a, editor, message, exception))
                .setCancelable(false)
                .show();
    }

    public void showErrorAlert(CharSequence message, Exception exception) {
        if (exception != null) {
            // Logged only when there is an exception; the alert shows either way.
            Log.e("Ringdroid", "Error: " + message, exception);
        }
        // The cancel result is set before the alert, so the caller gets RESULT_CANCELED with an
        // empty Intent whenever the activity ends after this.
        setResult(RESULT_CANCELED, new Intent());
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title_failure)
                .setMessage(message)
                .setPositiveButton(R.string.alert_ok_button, new FinishClickListener(this))
                .setCancelable(false)
                .show();
    }

    /** Posts the device, the message and the stack trace as a form; failures are only logged. */
    public void sendStatsRequest(String url, CharSequence message, Exception error) {
        try {
            StringBuilder form = new StringBuilder();
            // Each text value is URL-encoded in UTF-8; the SDK level is a plain integer and needs
            // no encoding.
            form.append("model=").append(URLEncoder.encode(Build.MODEL, "UTF-8"));
            form.append("&sdk=").append(Build.VERSION.SDK_INT);
            if (message != null) {
                form.append("&message=").append(URLEncoder.encode(message.toString(), "UTF-8"));
            }
            if (error != null) {
                StringWriter trace = new StringWriter();
                // The full stack trace, causes included, becomes one encoded field.
                error.printStackTrace(new PrintWriter(trace));
                form.append("&error=").append(URLEncoder.encode(trace.toString(), "UTF-8"));
            }
            // This is network I/O: the platform throws if it runs on the main thread, and the
            // catch below would only log that.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each give up after 10 s.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // getResponseCode waits for the server's answer, which is only logged.
            Log.i("Ringdroid", "Stats request " + url + ": " + connection.getResponseCode());
            connection.disconnect();
        } catch (Exception e) {
            Log.e("Ringdroid", "Stats request failed: " + e);
        }
    }

    /** Leaving the editor asks once enough files were opened whether usage counts may be sent. */
    @Override
    public void onBackPressed() {
        // Example with the defaults: after one successful load (count 1 < 2), back leaves at once;
        // from the second load on, with the stats value still 0, the prompt shows.
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        if (prefs.getInt("stats_server_allowed", 0) != 0
                || prefs.getInt("success_count", 0) < prefs.getInt("stats_server_check", 2)) {
            continueAfterStatsPrompt();
            return;
        }
        // Tells the yes-listener whether error reporting is still unasked.
        boolean errorsUnasked = prefs.getInt("err_server_allowed", 0) == 0;
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.stats_server_prompt)
                .setPositiveButton(R.string.server_yes, new StatsAllowListener(this, prefs, errorsUnasked))
                .setNeutralButton(R.string.server_later, new StatsServerCheckListener(this, prefs, false))
                .setNegativeButton(R.string.server_never, new StatsServerAllowedListener(this, prefs, false))
                .setCancelable(false)
                .show();
    }

    /**
     * Public, so code outside the class can finish the back action, which only this class can do
     * through super.
     */
    public void continueAfterStatsPrompt() {
        super.onBackPressed();
    }
}
