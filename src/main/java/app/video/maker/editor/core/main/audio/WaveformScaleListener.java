/*
 * Converts pinches on a WaveformView into stepwise zoom calls. onScaleBegin stores the starting
 * horizontal span in the view. Each onScale compares the current span with the stored one. After a
 * zoom step, the stored span moves to the current value, so each further 40 pixels of spread or
 * squeeze triggers another step.
 */
package app.video.maker.editor.core.main.audio;

import android.util.Log;
import android.view.ScaleGestureDetector;

import photo.video.memory.maker.editor.mixer.view.WaveformView;

public class WaveformScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final WaveformView waveformView;

    public WaveformScaleListener(WaveformView waveformView) {
        this.waveformView = waveformView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float abs = Math.abs(scaleGestureDetector.getCurrentSpanX());
        Log.i("Ringdroid", "Scale " + (abs - WaveformView.getInitialScaleSpan(this.waveformView)));
        // E.g. beginning at span 200, reaching 245 gives +45 > 40, so zoom in and rebase to 245;
        // pinching back to 200 then gives -45 and zooms out.
        if (abs - WaveformView.getInitialScaleSpan(this.waveformView) > 40.0f) {
            WaveformView.getListener(this.waveformView).waveformZoomIn();
            WaveformView.setInitialScaleSpan(this.waveformView, abs);
        }
        if (abs - WaveformView.getInitialScaleSpan(this.waveformView) < -40.0f) {
            WaveformView.getListener(this.waveformView).waveformZoomOut();
            WaveformView.setInitialScaleSpan(this.waveformView, abs);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        Log.i("Ringdroid", "ScaleBegin " + scaleGestureDetector.getCurrentSpanX());
        WaveformView.setInitialScaleSpan(this.waveformView, Math.abs(scaleGestureDetector.getCurrentSpanX()));
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        Log.i("Ringdroid", "ScaleEnd " + scaleGestureDetector.getCurrentSpanX());
    }
}
