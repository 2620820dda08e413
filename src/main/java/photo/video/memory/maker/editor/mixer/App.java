/*
 * Starts Crashlytics crash reporting via Fabric when the process starts, then constructs
 * AppManager with this application.
 */
package photo.video.memory.maker.editor.mixer;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        new AppManager(this);
    }
}
