package app.ui.listener;

import android.content.Intent;

import c.d.b.a.a.a_2;
import c.d.b.a.a.k_2;

import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;

/**
 * Leaves the splash for FirstActivity when the full-screen ad closes or fails to show.
 */
public class SplashAdCloseCallback extends k_2 {

    public final SplashDelayTask owner;

    public SplashAdCloseCallback(SplashDelayTask owner) {
        this.owner = owner;
    }

    /**
     * An ad that fails to show leaves the splash as a closed one does.
     */
    @Override
    public void a(a_2 adError) {
        a();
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
