/*
 * Draws a sound file's per-frame gains column by column, scaled to the largest gain, with the
 * selection, playback line and scroll offset all kept as pixels at the current zoom. setSoundFile
 * must come first: it sets maxGain, picks a zoom that fits the width and resets the positions. The
 * conversion, gain and drawing methods all read soundFile. setZoomLevel rescales every stored
 * position so it keeps its time. Each touch goes first to the pinch detector, then the gesture
 * detector, and only what they leave becomes start, move and end calls on the listener.
 */
package photo.video.memory.maker.editor.mixer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.audio.SoundFileLoader;
import app.video.maker.editor.core.main.audio.WaveformGestureListener;
import app.video.maker.editor.core.main.audio.WaveformScaleListener;

/**
 * Draws the per-frame gains of a sound file, one column a pixel, with the selection, the playback
 * position and a horizontal offset. Touches, flings and pinches go to its listener. Positions are
 * pixels at the current zoom level; level i shows 2^(i - 5) pixels a frame.
 */
public class WaveformView extends View {

    public interface WaveformListener {
        void waveformTouchStart(float x);

        void waveformTouchMove(float x);

        void waveformTouchEnd();

        void waveformFling(float velocityX);

        void waveformDraw();

        void waveformZoomIn();

        void waveformZoomOut();
    }

    /**
     * Levels 0 to 8, so the factor runs from 1/32 to 8 pixels a frame.
     */
    public static final int ZOOM_LEVELS = 9;

    public SoundFileLoader soundFile;
    public WaveformListener listener;
    /**
     * Level 5 is factor 1, one pixel a frame.
     */
    public int zoomLevel = 5;
    public int selectionStart;
    public int selectionEnd;
    public int offset;
    /**
     * -1 marks no playback position, and setZoomLevel leaves it unscaled.
     */
    public int playbackPos = -1;
    public float initialScaleSpan;
    /**
     * Kept at least 1, so gainAt never divides by zero when every gain is 0.
     */
    public int maxGain = 1;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleGestureDetector;
    public final Paint selectedPaint = new Paint();
    public final Paint unselectedPaint = new Paint();
    public final Paint playbackPaint = new Paint();
    public final Paint borderPaint = new Paint();

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        selectedPaint.setColor(Color.rgb(0x4c, 0xaf, 0x50));
        unselectedPaint.setColor(Color.rgb(0x9e, 0x9e, 0x9e));
        playbackPaint.setColor(Color.WHITE);
        playbackPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.rgb(0xff, 0xc1, 0x07));
        borderPaint.setStrokeWidth(2);
        gestureDetector = new GestureDetector(context, new WaveformGestureListener(this));
        scaleGestureDetector = new ScaleGestureDetector(context, new WaveformScaleListener(this));
    }

    public static WaveformListener getListener(WaveformView view) {
        return view.listener;
    }

    public static float getInitialScaleSpan(WaveformView view) {
        return view.initialScaleSpan;
    }

    public static void setInitialScaleSpan(WaveformView view, float span) {
        view.initialScaleSpan = span;
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    /** Takes the file and picks the closest zoom at which all of it fits the given width. */
    public void setSoundFile(SoundFileLoader soundFile, int width) {
        this.soundFile = soundFile;
        maxGain = 1;
        for (int gain : soundFile.getFrameGains()) {
            maxGain = Math.max(maxGain, gain);
        }
        zoomLevel = 0;
        // Climbs while the next level still fits the width. With 1000 frames in 300 px, levels 1
        // to 3 fit (62.5, 125 and 250 px) and level 4 needs 500 px, so the zoom stops at 3. A
        // width of 0 or less keeps level 0.
        while (zoomLevel < ZOOM_LEVELS - 1 && width > 0
                && soundFile.getNumFrames() * zoomFactor(zoomLevel + 1) <= width) {
            zoomLevel++;
        }
        selectionStart = 0;
        selectionEnd = 0;
        offset = 0;
        playbackPos = -1;
    }

    public boolean isInitialized() {
        return soundFile != null;
    }

    public static double zoomFactor(int level) {
        return Math.pow(2, level - 5);
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    /** Changes the zoom; selection, offset and playback keep their times. */
    public void setZoomLevel(int level) {
        level = Math.max(0, Math.min(ZOOM_LEVELS - 1, level));
        // The ratio of new to old factor: going from level 5 to 6 doubles every position, so 100
        // px becomes 200 px at the same time.
        double ratio = zoomFactor(level) / zoomFactor(zoomLevel);
        zoomLevel = level;
        selectionStart = (int) (selectionStart * ratio);
        selectionEnd = (int) (selectionEnd * ratio);
        offset = (int) (offset * ratio);
        // A negative playback value is the no-position marker, so it is kept as is and not scaled.
        if (playbackPos >= 0) {
            playbackPos = (int) (playbackPos * ratio);
        }
        invalidate();
    }

    public double pixelsPerSecond() {
        // Frames a second times pixels a frame: at 44100 Hz, 1152 samples a frame and level 5,
        // that is about 38.28 px a second.
        return (double) soundFile.getSampleRate() / soundFile.getSamplesPerFrame() * zoomFactor(zoomLevel);
    }

    public int maxPos() {
        // The pixel that ends the last sample at this zoom; onDraw stops its columns there.
        return secondsToPixels((double) soundFile.getNumSamples() / soundFile.getSampleRate());
    }

    public int secondsToPixels(double seconds) {
        // Adding 0.5 before the cast rounds non-negative values to the nearest pixel.
        return (int) (seconds * pixelsPerSecond() + 0.5);
    }

    public int millisecsToPixels(int msecs) {
        return (int) (msecs * pixelsPerSecond() / 1000.0 + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        return pixels / pixelsPerSecond();
    }

    public int pixelsToMillisecs(int pixels) {
        return (int) (pixels * 1000.0 / pixelsPerSecond() + 0.5);
    }

    /**
     * Sets the three positions without redrawing or clamping them.
     */
    public void setParameters(int start, int end, int offset) {
        this.selectionStart = start;
        this.selectionEnd = end;
        this.offset = offset;
    }

    /** Scrolls so that the given pixel is the left edge. */
    public void setPlaybackOffset(int offset) {
        // Negative offsets become 0.
        this.offset = Math.max(0, offset);
        invalidate();
    }

    public void setPlayback(int pos) {
        playbackPos = pos;
    }

    public int getStart() {
        return selectionStart;
    }

    public int getEnd() {
        return selectionEnd;
    }

    public int getOffset() {
        return offset;
    }

    /** The gain shown in the column of pixel px, 0..1. */
    public float gainAt(int px) {
        // Below factor 1 a pixel covers several frames and the largest gain wins: at 0.25, px 10
        // covers frames 40 to 43. Above factor 1 a frame repeats across pixels: at 2, px 10 and 11
        // both show frame 5. Frames past the end of the array add nothing, so the result there is
        // 0.
        double factor = zoomFactor(zoomLevel);
        int[] gains = soundFile.getFrameGains();
        int first = (int) (px / factor);
        int last = Math.max(first + 1, (int) ((px + 1) / factor));
        int gain = 0;
        for (int i = first; i < last && i < gains.length; i++) {
            gain = Math.max(gain, gains[i]);
        }
        return (float) gain / maxGain;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pinch detector sees every event first, and while a pinch runs no other handling gets
        // the event.
        scaleGestureDetector.onTouchEvent(event);
        if (scaleGestureDetector.isInProgress()) {
            return true;
        }
        // Events the gesture detector consumes never reach the raw touch calls.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        // Returns true even with no listener, so the view keeps getting the rest of the gesture.
        if (listener == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.waveformTouchStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.waveformTouchMove(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                listener.waveformTouchEnd();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundFile == null) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int center = height / 2;
        int max = maxPos();
        // The loop stops at the view's width or at maxPos, whichever comes first. Here x is the
        // screen column and px the waveform pixel.
        for (int x = 0; x < width && offset + x < max; x++) {
            int px = offset + x;
            Paint paint = px >= selectionStart && px < selectionEnd ? selectedPaint : unselectedPaint;
            // Gain is scaled to center - 1 and the line runs from center - half to center + 1 +
            // half, so silence still draws a 1 px line.
            float half = gainAt(px) * (center - 1);
            canvas.drawLine(x, center - half, x, center + 1 + half, paint);
            if (px == playbackPos) {
                canvas.drawLine(x, 0, x, height, playbackPaint);
            }
        }
        // The selection borders are drawn after the columns so they sit on top, at screen
        // positions shifted by the offset.
        canvas.drawLine(selectionStart - offset, 0, selectionStart - offset, height, borderPaint);
        canvas.drawLine(selectionEnd - offset, 0, selectionEnd - offset, height, borderPaint);
        if (listener != null) {
            listener.waveformDraw();
        }
    }
}
