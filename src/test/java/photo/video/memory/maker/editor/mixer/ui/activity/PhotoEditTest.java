/*
 * Robolectric tests that drive the photo editor activity the way a user would, with native
 * graphics so pixels are real and ShadowNoRenderScript registered as a shadow. Each test writes
 * two-colour PNGs under external storage and opens the editor with them as picked images. It then
 * works the tabs, seek bars, lists and sticker view, and checks both the views and the JPEGs saved
 * to the temp folder. Network tests point the static AppSettings.siteBaseUrl at a local SiteServer
 * and fake the Wi-Fi state. setUp and tearDown restore that URL and stop the server so no test
 * leaks into the next, and the main looper is advanced in small steps by idle and
 * HomeTest.idleUntil.
 */
package photo.video.memory.maker.editor.mixer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import app.data.store.AppConstants;
import app.data.store.AppSettings;
import photo.video.memory.maker.editor.mixer.HomeTest;
import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ShadowNoRenderScript;
import photo.video.memory.maker.editor.mixer.gallery.PickedImage;
import photo.video.memory.maker.editor.mixer.sticker.StickerView;
import site.SiteServer;
import sticker.transform.DrawableSticker;
import sticker.transform.Sticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowNoRenderScript.class)
public class PhotoEditTest {

    /**
     * Full-alpha colours; photo() writes them into a TYPE_INT_RGB image, which keeps only the RGB
     * part, so the files read back as pure red and blue.
     */
    private static final int RED = 0xFFFF0000;
    private static final int BLUE = 0xFF0000FF;

    private final Context context = RuntimeEnvironment.getApplication();
    private SiteServer server;
    private String defaultBaseUrl;

    @Before
    public void setUp() {
        // The base URL is static and two tests overwrite it, so the value captured before each
        // test is put back in tearDown.
        defaultBaseUrl = AppSettings.siteBaseUrl;
    }

    @After
    public void tearDown() {
        AppSettings.siteBaseUrl = defaultBaseUrl;
        // Only the sticker download test sets server, so the other tests skip stop.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void filterIsSavedAndDoneWritesEachPhotoThenOpensArrange() throws Exception {
        // Two photos, so the title reads "1 / 2" and the first Done moves on instead of finishing.
        PhotoEditActivity activity = openEditor(photo("one.png", RED, BLUE), photo("two.png", RED, BLUE)).get();
        assertEquals("1 / 2", activity.titleView.getText().toString());

        // As the visibility checks show, tab 1 brings up the filter list and hides the edit tools,
        // and tab 2 brings up the font list.
        activity.editTabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, activity.filterTabView.getVisibility());
        assertEquals(View.GONE, activity.editTabView.getVisibility());
        clickItem(activity.filterTabView, 1, R.id.thumbnail1); // Grey

        activity.editTabs.getTabAt(2).select();
        assertEquals(View.VISIBLE, activity.fontTabView.getVisibility());
        assertEquals(View.GONE, activity.filterTabView.getVisibility());
        activity.textInput.setText("Hello");
        assertEquals("Hello", activity.photoTextView.getText().toString());
        Typeface before = activity.photoTextView.getTypeface();
        clickItem(activity.fontRecycler, 1, 0);
        assertNotSame(before, activity.photoTextView.getTypeface());
        // The first Done saves photo one and loads photo two, whose title and button text are
        // checked next.
        activity.doneButton.performClick();

        assertEquals("2 / 2", activity.titleView.getText().toString());
        assertEquals("Done", activity.doneButton.getText().toString());
        activity.doneButton.performClick();

        // Two files are expected, img_000 and img_001, one for each photo in picking order.
        File[] saved = tempFolder().listFiles();
        assertEquals(2, saved.length);
        // Pixel (10, 10) lies in the left half, which is red in the source; once the grey filter
        // runs, its three channels must be within 12 of each other.
        int grey = ImageIO.read(new File(tempFolder(), "img_000.jpg")).getRGB(10, 10);
        assertClose(red(grey), green(grey), 12);
        assertClose(green(grey), blue(grey), 12);
        int plain = ImageIO.read(new File(tempFolder(), "img_001.jpg")).getRGB(10, 10);
        // A strong red with little green shows the filter chosen on photo one was not carried over
        // to photo two.
        assertTrue("the next photo starts without the filter", red(plain) > 200 && green(plain) < 60);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoArrangeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blurAlphaAndEffectTakeEffect() throws Exception {
        PhotoEditActivity activity = openEditor(photo("one.png", RED, BLUE)).get();
        Bitmap original = PhotoEditActivity.getOriginalBitmap(activity);

        // At blur 10 the centre pixel sits at x = 100, the border between the red and blue halves,
        // so a real blur lifts both channels above 30.
        seek(activity.blurSeekBar, 10);
        Bitmap blurred = shownBitmap(activity);
        assertNotSame(original, blurred);
        int edge = blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2);
        assertTrue("red and blue run into each other", red(edge) > 30 && blue(edge) > 30);
        // At blur 0 the very same original Bitmap instance is shown again (assertSame), not a
        // copy.
        seek(activity.blurSeekBar, 0);
        assertSame(original, shownBitmap(activity));

        clickItem(activity.effectRecycler, 1, R.id.iv_bokeh);
        assertNotNull(activity.overlayImage.getDrawable());
        // Alpha maps progress 0 to 0, max/2 to 0.5 and max to 1; the half step is compared with
        // zero tolerance, so it holds exactly only when the bar's max is even.
        seek(activity.alphaSeekBar, 0);
        assertEquals(0f, activity.overlayView.getAlpha(), 0f);
        // With alpha 0 the composed photo keeps exact RED at (10, 10), so the overlay adds
        // nothing.
        assertEquals(RED, activity.composeEditedPhoto().getPixel(10, 10));
        seek(activity.alphaSeekBar, activity.alphaSeekBar.getMax() / 2);
        assertEquals(0.5f, activity.overlayView.getAlpha(), 0f);
        seek(activity.alphaSeekBar, activity.alphaSeekBar.getMax());
        assertEquals(1f, activity.overlayView.getAlpha(), 0f);
        int tinted = activity.composeEditedPhoto().getPixel(10, 10);
        assertTrue("the amber effect is laid over the red photo", green(tinted) > 50 && red(tinted) > 200);
        // Row 0 of the effect list clears the overlay drawable.
        clickItem(activity.effectRecycler, 0, R.id.iv_bokeh);
        assertNull(activity.overlayImage.getDrawable());
    }

    @Test
    public void stickerPackIsDownloadedUnpackedPlacedAndDrawnIntoThePhoto() throws Exception {
        server = new SiteServer();
        // start returns the base URL of the local server, and the app's sticker requests go there.
        AppSettings.siteBaseUrl = server.start();
        setOnline(true);
        // An all-blue photo, so any strong red at the centre of the saved file can only come from
        // the sticker.
        PhotoEditActivity activity = openEditor(photo("one.png", BLUE, BLUE)).get();

        activity.stickerButton.performClick();
        assertEquals(View.VISIBLE, activity.stickerPanel.getVisibility());
        HomeTest.idleUntil(() -> activity.stickerTabs.getTabCount() == 2);
        assertEquals("Love", activity.stickerTabs.getTabAt(0).getText().toString());
        // Once the tabs are listed, the loading dialog is closed and the download view is offered
        // because the pack is not on disk yet.
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(View.VISIBLE, activity.downloadView.getVisibility());

        activity.downloadView.performClick();
        // The download view opens a confirm dialog, and its positive button starts the download.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        File pack = new File(Environment.getExternalStorageDirectory(),
                context.getString(R.string.download_sticker_folder_name) + "/LoveLove");
        HomeTest.idleUntil(() -> activity.downloadView.getVisibility() == View.GONE);
        // The pack unpacks to three files, the sticker paths point into that folder and the list
        // shows three rows.
        assertEquals(3, pack.list().length);
        assertEquals(pack.getAbsolutePath(), new File(activity.stickerFiles.get(0)).getParent());
        assertEquals(3, activity.stickerRecycler.getAdapter().getItemCount());

        // viewId 0 clicks the row itself; the idle lets the add finish, after which the sticker
        // view holds one sticker and the panel is hidden.
        clickItem(activity.stickerRecycler, 0, 0);
        idle();
        assertEquals(1, activity.stickerView.stickers.size());
        assertEquals(View.GONE, activity.stickerPanel.getVisibility());

        // Opened again, the unpacked pack is found under the same folder name and listed without a download.
        activity.stickerButton.performClick();
        HomeTest.idleUntil(() -> activity.stickerTabs.getTabCount() == 2 && activity.stickerRecycler.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.downloadView.getVisibility());
        assertEquals(3, activity.stickerRecycler.getAdapter().getItemCount());
        activity.stickerButton.performClick();

        // One photo, so a single Done writes img_000.jpg.
        activity.doneButton.performClick();
        BufferedImage saved = ImageIO.read(new File(tempFolder(), "img_000.jpg"));
        int centre = saved.getRGB(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue("the sticker is drawn over the blue photo", red(centre) > 150 && blue(centre) < 200);
    }

    @Test
    public void offlineOrServerDownTheStickerPanelIsLeftUsable() throws Exception {
        // Wi-Fi and mobile both reported down before the editor opens.
        setOnline(false);
        PhotoEditActivity activity = openEditor(photo("one.png", RED, BLUE)).get();

        activity.stickerButton.performClick();
        // Offline, the panel shows the no-internet view instead of the list and raises a dialog.
        assertEquals(View.VISIBLE, activity.noInternetView.getVisibility());
        assertEquals(View.GONE, activity.stickerListView.getVisibility());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Closing the dialog leaves the panel on the no-internet view, with the sticker button
        // still coloured colorPrimary.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.noInternetView.getVisibility());
        assertEquals(context.getColor(R.color.colorPrimary), ((ColorDrawable) activity.stickerButton.getBackground()).getColor());

        // Online with the sticker server down: the loading dialog closes.
        SiteServer down = new SiteServer();
        // Starting and then stopping a server gives a URL where nothing listens, so the request is
        // made and fails.
        AppSettings.siteBaseUrl = down.start();
        down.stop();
        setOnline(true);
        PhotoEditActivity online = openEditor(photo("one.png", RED, BLUE)).get();
        online.stickerButton.performClick();
        // The loading dialog shows while the sticker list is fetched, closes when the fetch fails
        // and leaves no tabs behind.
        assertTrue(online.progressDialog.isShowing());
        HomeTest.idleUntil(() -> !online.progressDialog.isShowing());
        assertEquals(0, online.stickerTabs.getTabCount());
    }

    @Test
    public void stickerViewHitTestMoveZoomAndDeleteHandles() throws Exception {
        PhotoEditActivity activity = openEditor(photo("one.png", RED, BLUE)).get();
        StickerView view = activity.stickerView;
        // A 40x40 sticker; size is half the view's shorter side, and POSITION_TOP_LEFT places it
        // over the square (0, 0) to (size, size) at scale size/40, as the hit tests below show.
        Bitmap image = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(activity.getResources(), image));
        view.addStickerNow(sticker, StickerView.POSITION_TOP_LEFT);
        float size = Math.min(view.getWidth(), view.getHeight()) / 2f;

        assertSame(sticker, view.findStickerAt(size / 2, size / 2));
        assertNull(view.findStickerAt(size * 1.5f, size * 1.5f));

        // a touch outside every sticker is not taken
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, size * 1.5f, size * 1.5f));
        assertNull(view.getCurrentSticker());

        // drag
        touch(view, MotionEvent.ACTION_DOWN, size / 2, size / 2);
        // The drag moves by (size/2, 10), so the sticker now spans x from size/2 to 1.5*size and y
        // from 10 to size+10; (1.4*size, size/2+20) is inside and (size/2-10, size/2) is left of
        // it.
        touch(view, MotionEvent.ACTION_MOVE, size, size / 2 + 10);
        touch(view, MotionEvent.ACTION_UP, size, size / 2 + 10);
        assertSame(sticker, view.findStickerAt(size * 1.4f, size / 2 + 20));
        assertNull(view.findStickerAt(size / 2 - 10, size / 2));

        // the zoom handle at the bottom-right corner scales around the centre and reports the release
        Sticker[] released = new Sticker[1];
        view.setOnStickerOperationListener(s -> released[0] = s);
        // right and bottom are that moved sticker's bottom-right corner, where the zoom handle
        // sits.
        float right = size * 1.5f;
        float bottom = size + 10;
        touch(view, MotionEvent.ACTION_DOWN, right, bottom);
        // The centre is at (size, size/2+10), so the handle starts (size/2, size/2) from it and
        // ends (size, size) from it; the distance doubles, and the scale goes from size/40 to
        // twice that.
        touch(view, MotionEvent.ACTION_MOVE, right + size / 2, bottom + size / 2);
        touch(view, MotionEvent.ACTION_UP, right + size / 2, bottom + size / 2);
        assertSame(sticker, released[0]);
        assertEquals(2f, sticker.transformMatrix.mapRadius(1f) / (size / 40f), 0.01f);

        // the delete handle at the top-left corner removes it
        view.updateIconPositions();
        float deleteX = view.icons.get(StickerView.ICON_DELETE).iconX;
        float deleteY = view.icons.get(StickerView.ICON_DELETE).iconY;
        touch(view, MotionEvent.ACTION_DOWN, deleteX, deleteY);
        touch(view, MotionEvent.ACTION_UP, deleteX, deleteY);
        assertTrue(view.stickers.isEmpty());
        assertNull(view.getCurrentSticker());
    }

    // ---------------------------------------------------------------------------------------------

    private ActivityController<PhotoEditActivity> openEditor(String... paths) {
        ArrayList<PickedImage> picked = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            // Each picked image gets its list index as id, its file name and its full path.
            picked.add(new PickedImage(i, new File(paths[i]).getName(), paths[i]));
        }
        Intent intent = new Intent(context, PhotoEditActivity.class);
        intent.putExtra(AppConstants.selectedImageListKey, picked);
        // setup runs the activity to a resumed and visible state; the idle then runs the work it
        // posted to the main looper.
        ActivityController<PhotoEditActivity> controller = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** A 200x150 photo, left half in one colour and right half in the other. */
    private String photo(String name, int left, int right) throws IOException {
        // 200x150, with columns x < 100 in the left colour and the rest in the right.
        BufferedImage image = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 150; y++) {
                image.setRGB(x, y, x < 100 ? left : right);
            }
        }
        // Written under DCIM in external storage; the folders are made first so ImageIO can create
        // the file.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }

    private File tempFolder() {
        // The folder name comes from resources, the same string resource the activity reads when
        // saving edited photos as img_000.jpg and onward.
        return new File(Environment.getExternalStorageDirectory(), context.getString(R.string.temp_image_folder));
    }

    /** Wi-Fi on or off; mobile data always off. */
    private void setOnline(boolean wifi) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the Wi-Fi entry follows the flag; mobile is always set to disconnected.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                wifi ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    private static void seek(SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        // setProgress alone does not report a finished drag, so onStopTrackingTouch is called by
        // hand for code that acts on release.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }

    private static Bitmap shownBitmap(PhotoEditActivity activity) {
        return ((BitmapDrawable) activity.photoImageView.getDrawable()).getBitmap();
    }

    /** Lays the list out and clicks the view of that row (the row itself when viewId is 0). */
    private static void clickItem(RecyclerView recycler, int position, int viewId) {
        // Measuring and laying out at 1000x1000 creates view holders for the rows that fit; a row
        // beyond that would have no holder, and the lookup would fail.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 1000);
        View row = recycler.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    private static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and meta state is 0; the event is recycled after
        // dispatch and the result says whether the view handled it.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        boolean handled = view.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    private static void idle() {
        // Advances the main looper clock by 50 ms and runs every task that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void assertClose(int a, int b, int tolerance) {
        // The message shows both values when the difference is larger than the tolerance.
        assertTrue(a + " ~ " + b, Math.abs(a - b) <= tolerance);
    }

    private static int red(int c) {
        return Color.red(c);
    }

    private static int green(int c) {
        return Color.green(c);
    }

    private static int blue(int c) {
        return Color.blue(c);
    }
}
