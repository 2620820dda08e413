/*
 * Forwards fling gestures on a WaveformView to the view's listener as waveformFling, passing only
 * the horizontal velocity. It reports every fling as handled; other gestures keep the default
 * behavior.
 */
package app.video.maker.editor.core.main.audio;

import android.view.GestureDetector;
import android.view.MotionEvent;

import photo.video.memory.maker.editor.mixer.view.WaveformView;

public class WaveformGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final WaveformView waveformView;

    public WaveformGestureListener(WaveformView waveformView) {
        this.waveformView = waveformView;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        WaveformView.getListener(this.waveformView).waveformFling(f);
        return true;
    }
}
