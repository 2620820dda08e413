package app.ui.listener;

import c.d.b.a.a.c_2;

import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;

/**
 * Ad callback for the first screen; only I() (ad closed) acts, loading the next interstitial, while
 * L() and b() do nothing.
 */
public class FirstActivityAdListener2 extends c_2 {
    public final FirstActivity activity;

    public FirstActivityAdListener2(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void I() {
        FirstActivity.requestNewInterstitial(activity);
    }

    @Override
    public void L() {
    }

    @Override
    public void b(int errorCode) {
    }
}
