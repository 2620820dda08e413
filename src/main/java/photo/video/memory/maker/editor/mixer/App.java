package photo.video.memory.maker.editor.mixer;

import android.app.Application;

import c.c.a.a_2;

import d.a.a.a.f_2;

/**
 * Application entry point; runs once per process before any activity is created.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after the base Application setup so the context passed in is fully initialised.
        f_2.a(this, new a_2());
        new AppManager(this);
    }
}
