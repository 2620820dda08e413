/*
 * Holds the state of a photo movie being previewed: the transition, the composed movie, the
 * player, the renderer, the music URI, the loading dialog and the creation date, which the
 * callback classes read directly. buildVideoFromPaths turns image paths into a movie and either
 * creates a player or reloads the existing one. applyTransition rebuilds the current photo source
 * with another transition. Each reload stops the player, sets the new source, reattaches music,
 * installs a prepared-listener that restarts playback and then prepares the player. The host
 * supplies the activity used for contexts and for the UI thread.
 */
package app.video.export.callback;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.transfer.TransferItem;
import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.PhotoMovieFactory;
import com.hw.photomovie.PhotoMoviePlayer;
import com.hw.photomovie.model.PhotoData;
import com.hw.photomovie.model.PhotoSource;
import com.hw.photomovie.model.SimplePhotoData;
import com.hw.photomovie.render.GLSurfaceMovieRenderer;
import com.hw.photomovie.timer.IMovieTimer;
import photo.video.memory.maker.editor.mixer.videoanimation.widget.MovieTransferView;

public class VideoExportController implements IMovieTimer.MovieListener, MovieTransferView.TransferListener {
    public PhotoMovieFactory.PhotoMovieType transition = PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS;
    public PhotoMovie composedSource;
    public VideoExportHost mediaItem;
    public com.kaopiz.kprogresshud.KProgressHUD loadingDialog;
    public String creationDate;
    public PhotoMoviePlayer player;
    public GLSurfaceMovieRenderer playerView;
    public Uri videoUri;
    public String videoPath;

    public void buildVideoFromPaths(ArrayList<String> videoPaths) {
        // Segments keep the order of videoPaths, so the movie shows the images in the order given.
        List<PhotoData> videoSegments = new ArrayList(videoPaths.size());
        for (String path : videoPaths) {
            videoSegments.add(new SimplePhotoData(mediaItem.getActivity(), path, 2));
        }
        PhotoSource sequenceSource = new PhotoSource(videoSegments);
        // No player yet: one is made for the activity's application context.
        if (this.player == null) {
            this.player = new PhotoMoviePlayer(mediaItem.getActivity().getApplicationContext());
            composedSource = PhotoMovieFactory.generatePhotoMovie(sequenceSource, this.transition);
            this.player.setDataSource(this.composedSource);
            this.player.prepare();
            return;
        }
        // Existing player: stop, swap in the new source with the chosen transition, restore music,
        // then restart.
        this.player.stop();
        this.composedSource = PhotoMovieFactory.generatePhotoMovie(sequenceSource, this.transition);
        this.player.setDataSource(this.composedSource);
        // Music is reattached from videoUri only when it is set; otherwise no music is set on the
        // reloaded source.
        if (this.videoUri != null) {
            this.player.setMusic(this.mediaItem.getActivity(), this.videoUri);
        }
        this.player.onPreparedListener = new PlaybackTaskListener(this);
        this.player.prepare();
    }

    /**
     * Needs player and composedSource to be non-null, so buildVideoFromPaths must have run first;
     * reusing composedSource.photoSource keeps the same images in the same order.
     */
    public void applyTransition(TransferItem transferItem) {
        this.transition = transferItem.animation;
        this.player.stop();
        this.composedSource = PhotoMovieFactory.generatePhotoMovie(this.composedSource.photoSource, this.transition);
        this.player.setDataSource(this.composedSource);
        if (this.videoUri != null) {
            this.player.setMusic(this.mediaItem.getActivity(), this.videoUri);
        }
        this.player.onPreparedListener = new PlaybackRefreshListener(this);
        this.player.prepare();
    }

    /**
     * Timer events are accepted but ignored.
     */
    @Override
    public void onMovieStarted() {

    }

    @Override
    public void onMovieUpdate(int i) {

    }

    @Override
    public void onMoviePaused() {

    }

    @Override
    public void onMovieResumed() {

    }

    @Override
    public void onMovieEnd() {

    }

    /**
     * Deletes children before their parent, because File.delete cannot remove a non-empty
     * directory; for dir/a/b.txt the order is b.txt, a, dir. Failed deletions return false and are
     * not reported.
     */
    public final void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
