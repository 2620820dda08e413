package app.ui.listener;

import android.content.Intent;

import c.d.b.a.a.a_2;
import c.d.b.a.a.k_2;

import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;

/**
 * Leaves the splash for FirstActivity when a() fires on the full-screen ad.
 */
public class SplashAdCloseCallback extends k_2 {

    public final SplashDelayTask owner;

    public SplashAdCloseCallback(SplashDelayTask owner) {
        this.owner = owner;
    }

    /**
     * Errors are ignored here, so the splash stays unless another path navigates.
     */
    @Override
    public void a(a_2 adError) {
    }

    @Override
    public void b() {
    }

    @Override
    public void a() {
        Intent intent = new Intent(owner.activity, FirstActivity.class);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
