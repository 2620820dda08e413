/*
 * Shows a looping preview of a photo movie built from the images in a folder on external storage,
 * lets the user pick a transition and a background song, and records the result to an MP4 file.
 * onCreate links a VideoExportController to this activity, which acts as its VideoExportHost,
 * along with a PhotoMoviePlayer and a GL texture renderer, then builds the movie from
 * getImagePaths. The controller is shared state: touches, the song result and lifecycle callbacks
 * pause or start its player, and the transition panel gets it as its callback. Saving pauses
 * playback and configures a GLMovieRecorder with a fresh renderer over the controller's source and
 * transition. Recording starts once the movie's first segment is prepared.
 */
package photo.video.memory.maker.editor.mixer.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.PhotoMovieFactory;
import com.hw.photomovie.PhotoMoviePlayer;
import com.hw.photomovie.record.GLMovieRecorder;
import com.hw.photomovie.record.RecordStartListener;
import com.hw.photomovie.render.GLSurfaceMovieRenderer;
import com.hw.photomovie.render.GLTextureMovieRender;
import com.hw.photomovie.render.GLTextureView;
import com.hw.photomovie.render.MovieRenderer;
import com.hw.photomovie.segment.MovieSegment;
import com.hw.photomovie.util.AppResources;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.video.export.callback.AudioRecordCallback;
import app.video.export.callback.PlaybackReloadListener;
import app.video.export.callback.VideoExportController;
import app.video.export.callback.VideoExportHost;
import app.ui.listener.VideoAnimAdCallback;
import app.ui.listener.VideoAnimInitListener;
import app.ui.transfer.TransferItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.videoanimation.widget.MovieTransferView;
import photo.video.memory.maker.editor.mixer.utils.AppFolders;
import photo.video.memory.maker.editor.mixer.utils.ViewUtils;

/**
 * Acts as the host the controller calls back into: it supplies the activity and the GL view, and
 * receives the transition list through setTransitions.
 */
public class VideoAnimActivity extends AppCompatActivity implements VideoExportHost {

    /**
     * The field is static, so it is shared across instances; each onCreate replaces it and
     * onDestroy sets it to null.
     */
    public static InterstitialAd interstitialAd;
    // admob ad container
    public FrameLayout adContainer;
    // admob bannerAd
    public AdView bannerAd;

    static {
        // Runs once, when the class loads, before any instance is created, so AppCompat can use
        // vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public ImageView playButton;
    public ImageView nextButton;
    public ImageView musicButton;
    public ImageView animationButton;
    public GLTextureView textureView;
    public MovieTransferView transferView;
    // transfer plus para
    public ViewStub transferStub;
    /**
     * Stays null until setTransitions runs in onCreate, which happens before the transfer view is
     * handed this list.
     */
    public List<TransferItem> movieItems;
    /**
     * Created with the activity and reused for its whole life; it holds the player, the preview
     * renderer, the song path and URI, the source and the transition.
     */
    public VideoExportController exportController = new VideoExportController();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press that begins while the transition panel is visible is checked. The raw y of
        // the press is compared with the panel's top y from getLocationInWindow.
        if (ev.getAction() == MotionEvent.ACTION_DOWN &&
                transferView != null && transferView.getVisibility() == View.VISIBLE) {
            int[] rect = new int[2];
            transferView.getLocationInWindow(rect);
            if (ev.getRawY() <= rect[1]) {
                animationButton.setImageResource(R.drawable.ic_animation);
                ViewUtils.setTint(this, R.color.colorPrimary, animationButton);
                transferView.hide();

                // Returning true consumes the press, so the views under it, such as the texture
                // view's play/pause toggle, don't also receive it.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2255 is the request code the music button uses for SelectSongActivity, and -1 is
        // Activity.RESULT_OK. The trimmed song's location arrives as the trimSong string extra.
        if (requestCode == 2255 && resultCode == -1) {
            String trimSong = data.getStringExtra("trimSong");
            VideoExportController controller = exportController;
            Uri uri = Uri.parse(trimSong);
            // The path and the URI are stored together. The export reads videoPath only while
            // videoUri is non-null.
            controller.videoPath = trimSong;
            controller.videoUri = uri;
            // The song is set on the player through the host's activity; playback then resumes and
            // the play button is hidden.
            controller.player.setMusic(controller.mediaItem.getActivity(), uri);
            exportController.player.start();
            textureView.onResume();
            playButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // No sits in the positive (-1) slot and Yes in the negative (-2) slot, and only Yes
        // finishes the activity. Because the dialog isn't cancelable, it can't be dismissed with
        // back.
        final AlertDialog create = new AlertDialog.Builder(this).create();
        create.setCancelable(false);
        create.setTitle("Discard Changes?");
        create.setButton(-1, "No", (di, i) -> create.dismiss());
        create.setButton(-2, "Yes", (di, i) -> {
            create.dismiss();
            finish();
        });
        create.show();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AppResources receives the resources before anything else in onCreate runs, including
        // super.onCreate.
        AppResources.getInstance().init(getResources());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_anim);

        // VideoAnimInitListener is given this activity and receives the SDK's initialization
        // callback.
        MobileAds.initialize(this, new VideoAnimInitListener(this));

        // admob ads start here
        adContainer = findViewById(R.id.ad_view_container);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.google_banner_id));
        adContainer.addView(bannerAd);

        AdRequest.Builder adBuilder = new AdRequest.Builder();
        //Todo: remove test device id in prodcution
        adBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = adBuilder.build();

        DisplayMetrics outMetrics = ViewUtils.getDisplayMetrics(
                getWindowManager().getDefaultDisplay());
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;

        // The adaptive banner takes its width in dp. For example, 1080 px at a density of 2.75
        // gives 392.7, which the cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAd.setAdSize(adSize);

        // ad load
        bannerAd.loadAd(adRequest);

        // Interestrial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new VideoAnimAdCallback(this));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        // The interstitial starts loading now, and its events go to VideoAnimAdCallback.
        interstitialAd.loadAd(interstitialRequest);
        // ---------------

        @SuppressLint("SdCardPath")
        String cache_name = getString(R.string.temp_song_trim_folder);
        // Makes sure the folder for trimmed songs is available; the path this call returns is not
        // kept.
        AppFolders.getFolderPath(cache_name);

        musicButton = (ImageView) findViewById(R.id.iv_music);

        TextView tv_titel = (TextView) findViewById(R.id.tv_header);

        // The title font is loaded from assets on each onCreate.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/a1.otf");
        tv_titel.setTypeface(face);

        animationButton = findViewById(R.id.iv_animation);
        nextButton = findViewById(R.id.movie_next);
        playButton = findViewById(R.id.iv_media_play);
        textureView = findViewById(R.id.gl_texture);

        VideoExportController videoExportController = exportController;
        // The controller reaches this activity only through mediaItem, so it must be set before
        // the setTransitions, getGlView and getActivity calls made through it below.
        videoExportController.mediaItem = this;
        List<TransferItem> transitionList = new LinkedList<>();
        // Seven transitions, each mapped to a PhotoMovieType. setTransitions stores the list in
        // movieItems for the transfer view.
        transitionList.add(new TransferItem(R.drawable.ic_movie_transfer,
                "LeftRight", PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS));
        transitionList.add(new TransferItem(R.drawable.ic_movie_transfer,
                "UpDown", PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS));
        transitionList.add(new TransferItem(R.drawable.ic_movie_transfer,
                "Window", PhotoMovieFactory.PhotoMovieType.WINDOW));
        transitionList.add(new TransferItem(R.drawable.ic_movie_transfer,
                "Gradient", PhotoMovieFactory.PhotoMovieType.GRADIENT));
        transitionList.add(new TransferItem(R.drawable.ic_movie_transfer,
                "Tranlation", PhotoMovieFactory.PhotoMovieType.SCALE_TRANS));
        transitionList.add(new TransferItem(R.drawable.ic_movie_transfer,
                "Thaw", PhotoMovieFactory.PhotoMovieType.THAW));
        transitionList.add(new TransferItem(R.drawable.ic_movie_transfer,
                "Scale", PhotoMovieFactory.PhotoMovieType.SCALE));
        videoExportController.mediaItem.setTransitions(transitionList);

        GLTextureView gLTextureView = videoExportController.mediaItem.getGlView();
        // The preview renderer draws into the layout's GLTextureView, while the player is built
        // with the application context.
        videoExportController.playerView = new GLTextureMovieRender(gLTextureView);
        videoExportController.player = new PhotoMoviePlayer(
                videoExportController.mediaItem.getActivity().getApplicationContext());
        // attach the renderer to the player and to its current movie
        PhotoMoviePlayer player = videoExportController.player;
        player.movieRenderer = videoExportController.playerView;
        MovieRenderer renderer = player.movieRenderer;
        // Both checks skip the link when the player has no renderer or no movie yet. Otherwise the
        // movie and the renderer are made to point at each other.
        if (renderer != null) {
            PhotoMovie movie = player.photoMovie;
            if (movie != null) {
                movie.movieRenderer = renderer;
                renderer.setPhotoMovie(movie);
            }
        }
        // The controller listens to the player, and playback loops. PlaybackReloadListener, which
        // is given the controller, receives the player's prepared event.
        videoExportController.player.movieListener = videoExportController;
        videoExportController.player.loop = true;
        videoExportController.player.onPreparedListener = new PlaybackReloadListener(videoExportController);
        // When the folder can't be listed, getImagePaths returns null, and that value is passed on
        // unchanged.
        exportController.buildVideoFromPaths(getImagePaths());

        transferStub = (ViewStub) findViewById(R.id.movie_menu_transfer_stub);
        // The stub is inflated here, so the animation button's null check normally finds
        // transferView already set.
        transferView = (MovieTransferView) transferStub.inflate();
        transferView.setVisibility(View.GONE);
        transferView.setItemList(movieItems);
        transferView.setTransferCallback(exportController);
        playButton.setImageResource(R.drawable.ic_pause);
        // The pause icon is shown briefly at start and then hidden after 2000 ms, if still playing.
        new Handler().postDelayed(() -> {
            if (exportController.player.state == PhotoMoviePlayer.PLAYING) {
                playButton.setVisibility(View.GONE);
            }
        }, 2000);
        // The event's action isn't checked, so the toggle runs for every event delivered to this
        // listener. Returning false leaves the event unconsumed.
        textureView.setOnTouchListener((v, event) -> {
            if (exportController.player.state == PhotoMoviePlayer.PLAYING) {
                exportController.player.pause();
                textureView.onPause();
                playButton.setImageResource(R.drawable.ic_play);
                playButton.setVisibility(View.VISIBLE);
            } else {
                exportController.player.start();
                textureView.onResume();
                playButton.setVisibility(View.GONE);
            }
            return false;
        });

        //next button click event
        nextButton.setOnClickListener(v -> {
            VideoExportController controller = exportController;
            controller.player.pause();
            Activity activity = controller.mediaItem.getActivity();
            // The progress HUD can't be cancelled and is stored on the controller as
            // loadingDialog.
            KProgressHUD progressHud = new KProgressHUD(activity);
            progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            progressHud.setLabel("Saving Video..");
            progressHud.setCancellable(false);
            progressHud.setAnimationSpeed(2);
            progressHud.setDimAmount(0.0F);
            progressHud.setMaxProgress(100);
            progressHud.show();
            controller.loadingDialog = progressHud;
            // The start time is handed to AudioRecordCallback along with the output file and the
            // recorder.
            long startTime = System.currentTimeMillis();
            GLMovieRecorder recorder = new GLMovieRecorder(controller.mediaItem.getActivity());
            File outputDir = AppFolders.getFolder(controller.mediaItem.getActivity().getApplicationContext(),
                    controller.mediaItem.getActivity().getApplicationContext().getString(R.string.app_name));
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            // fall back to the cache folder when the output folder can't be created
            File saveDir = !outputDir.exists() ? controller.mediaItem.getActivity().getCacheDir() : outputDir;
            // The file name is vid_ followed by a yyyyMMddHHmmss timestamp and .mp4, and the same
            // stamp is kept as creationDate.
            controller.creationDate = new SimpleDateFormat("yyyyMMddHHmmss").format(Long.valueOf(System.currentTimeMillis()));
            File outputFile = new File(saveDir, String.format("vid_%s.mp4", controller.creationDate));
            TextureView glView = controller.mediaItem.getGlView();
            int width = glView.getWidth();
            // The bit rate depends on the view's pixel count. At 1080x1920 the count is 2,073,600,
            // which exceeds 1,500,000 and gets 8,000,000. At 720x1280 the count is 921,600, which
            // gets 4,000,000.
            int bitRate = glView.getHeight() * width > 1500000 ? 8000000 : 4000000;
            int videoWidth = glView.getWidth();
            int videoHeight = glView.getHeight();
            String outputPath = outputFile.getAbsolutePath();
            // configure the recorder output
            recorder.width = videoWidth;
            recorder.height = videoHeight;
            recorder.bitRate = bitRate;
            recorder.frameRate = 30;
            recorder.iFrameInterval = 1;
            recorder.outputPath = outputPath;
            recorder.configured = true;
            // The recording uses a fresh movie built from the controller's composed photo source
            // and current transition. It is drawn by a surface renderer made from the preview
            // renderer, not by the preview player's movie.
            PhotoMovie movie = PhotoMovieFactory.generatePhotoMovie(controller.composedSource.photoSource, controller.transition);
            GLSurfaceMovieRenderer recordRenderer = new GLSurfaceMovieRenderer(controller.playerView);
            recordRenderer.setPhotoMovie(movie);
            String audioPath = null;
            // The song path is used only when a URI was set by a song result. Below API 18 the
            // user sees a toast, and the recorder gets no audio path.
            if (controller.videoUri != null) {
                audioPath = controller.videoPath;
            }
            if (!TextUtils.isEmpty(audioPath)) {
                if (Build.VERSION.SDK_INT < 18) {
                    Toast.makeText(controller.mediaItem.getActivity().getApplicationContext(),
                            "Mix audio needs api18!", Toast.LENGTH_LONG).show();
                } else {
                    recorder.audioPath = audioPath;
                }
            }
            recorder.movieRenderer = recordRenderer;
            AudioRecordCallback callback = new AudioRecordCallback(controller, startTime, outputFile, recorder);
            // Both checks test the recorder's preconditions: that it is configured and that it has
            // a renderer. Since both are set just above, neither throws here.
            if (!recorder.configured) {
                throw new RuntimeException("please configOutput first.");
            }
            if (recorder.movieRenderer == null) {
                throw new RuntimeException("please setDataSource first.");
            }
            // The handler runs on the recorder thread's looper. Preparing the first segment fires
            // RecordStartListener, which holds the handler and the callback. get(0) throws if the
            // movie has no segments.
            Handler handler = new Handler(recorder.recordThread.getLooper());
            MovieSegment segment = recorder.movieRenderer.getPhotoMovie().segments.get(0);
            segment.onSegmentPrepareListener = new RecordStartListener(recorder, segment, handler, callback);
            segment.prepare();
        });

        //music button click event
        musicButton.setOnClickListener(view -> {
            // The request code 2255 must match the check in onActivityResult.
            startActivityForResult(new Intent(
                    getApplicationContext(), SelectSongActivity.class), 2255);
        });

        // animation button click event
        animationButton.setOnClickListener(view -> {
            // This rebuilds the panel only if transferView is null; onCreate normally inflates it
            // first.
            if (transferView == null) {
                transferStub = (ViewStub) findViewById(R.id.movie_menu_transfer_stub);
                transferView = (MovieTransferView) transferStub.inflate();
                transferView.setVisibility(View.GONE);
                transferView.setItemList(movieItems);
                transferView.setTransferCallback(exportController);
            }

            // Todo: if we are on image view then first open it then show animation
            if (playButton.getVisibility() == View.VISIBLE) {
                exportController.player.start();
                textureView.onResume();
                playButton.setVisibility(View.GONE);
                if (transferView.getVisibility() == View.VISIBLE) {
                    animationButton.setImageResource(R.drawable.ic_animation);
                    ViewUtils.setTint(this, R.color.colorPrimary, animationButton);

                    transferView.hide();
                    return;
                }
            } else {
                if (transferView.getVisibility() == View.VISIBLE) {
                    animationButton.setImageResource(R.drawable.ic_animation);
                    ViewUtils.setTint(this, R.color.colorPrimary, animationButton);
                    transferView.hide();
                    return;
                }
            }
            // Otherwise the panel opens, with the pressed icon tinted white.
            animationButton.setImageResource(R.drawable.ic_animation_press);
            ViewUtils.setTint(this, R.color.colorWhite, animationButton);
            transferView.show();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player and banner are released, and the controller's and the interstitial's
        // references to this activity are cleared so neither keeps a destroyed activity.
        exportController.player.stop();
        bannerAd.destroy();
        interstitialAd = null;
        exportController.mediaItem = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen pauses playback and shows the play icon. onResume doesn't restart it,
        // so the user resumes by touching the view.
        exportController.player.pause();
        textureView.onPause();
        playButton.setImageResource(R.drawable.ic_play);
        playButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTransitions(List<TransferItem> transitions) {
        // Stores the given list as is; the transfer view later receives this same list.
        movieItems = transitions;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    // To get the current context or
    // activity from other class
    @Override
    public Activity getActivity() {
        // Lets the controller reach this activity through the host interface.
        return this;
    }

    @Override
    public GLTextureView getGlView() {
        return textureView;
    }

    // method to get a image path list from a folder
    public ArrayList<String> getImagePaths() {
        // The folder is the external storage root joined with the save_image_folder string.
        String ROOT = Environment.getExternalStorageDirectory().toString();
        File images = new File(ROOT, getString(R.string.save_image_folder));
        File[] files = images.listFiles();

        if (files != null) {
            // sort the files by name, shorter names first, so image10.jpg follows image9.jpg
            Arrays.sort(files, (object1, object2) -> object1.getName().length() != object2.getName().length()
                    ? object1.getName().length() - object2.getName().length() : object1.getName().compareTo(object2.getName()));

            ArrayList<String> Paths = new ArrayList<>();

            for (File file : files) {
                Paths.add("file://" + file);
            }

            return Paths;
        }
        // Returns null when the folder is missing or can't be listed; an empty folder gives an
        // empty list.
        return null;
    }
}
