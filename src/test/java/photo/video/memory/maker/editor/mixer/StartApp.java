package photo.video.memory.maker.editor.mixer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.data.store.AppSettings;
import photo.video.memory.maker.editor.mixer.ui.activity.FirstActivity;
import site.SiteServer;

/**
 * Starts the app as a user does: the loopback site up, the launcher activity of the manifest,
 * the splash delay, then home with its promoted apps. Writes a PNG of each screen to
 * target/screens/. Run with {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {

    /**
     * The server starts before the app so siteBaseUrl points at loopback; finally stops it even
     * when an assertion fails.
     */
    @Test
    public void start() throws Exception {
        SiteServer server = new SiteServer();
        AppSettings.siteBaseUrl = server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher is read from the manifest's launch intent, so the test follows whatever
            // the manifest declares.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            // Android installs the manifest's providers, the lifecycle one among them, before the first activity.
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            shot(splash, "1-splash");

            // Six seconds covers the splash delay, which StartTest puts between 4 and 6 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
            FirstActivity home = Robolectric.buildActivity(FirstActivity.class, next).setup().get();
            // The promo list is fetched on a background thread; its icons load after it.
            HomeTest.idleUntil(() -> {
                GridView grid = home.findViewById(R.id.bottom_gridview);
                if (grid == null || grid.getChildCount() == 0) {
                    return false;
                }
                for (int i = 0; i < grid.getChildCount(); i++) {
                    if (((ImageView) grid.getChildAt(i).findViewById(R.id.bottom_icon)).getDrawable() == null) {
                        return false;
                    }
                }
                return true;
            });
            shot(home, "2-home");
        } finally {
            server.stop();
        }
    }

    private static void shot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Sized to the decor view; createBitmap throws if the width or height is 0, so the window
        // must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory the tests run from.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
