package app.video.export.callback;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.transfer.TransferItem;
import c.d.b.a.e.a.Oha;
import c.e.a.i.a_2;
import photo.video.memory.maker.editor.mixer.videoanimation.widget.MovieTransferView;

public class VideoExportController implements a_2.a_3, MovieTransferView.TransferListener {
    public c.e.a.b_2 transition = c.e.a.b_2.HORIZONTAL_TRANS;
    public c.e.a.a_2 composedSource;
    public VideoExportHost mediaItem;
    public com.kaopiz.kprogresshud.KProgressHUD loadingDialog;
    public String creationDate;
    public c.e.a.i_2 player;
    public c.e.a.g.c_2 playerView;
    public Uri videoUri;
    public String videoPath;

    /**
     * Each path becomes one segment, played in list order; the argument 2 is passed unchanged to
     * every segment.
     */
    public void buildVideoFromPaths(ArrayList<String> videoPaths) {
        List<c.e.a.b.b_2> videoSegments = new ArrayList(videoPaths.size());
        for (String path : videoPaths) {
            videoSegments.add(new c.e.a.b.h_2(mediaItem.getActivity(), path, 2));
        }
        c.e.a.b.c_2 sequenceSource = new c.e.a.b.c_2(videoSegments);
        // No player yet: one is made for the activity's application context.
        if (this.player == null) {
            this.player = new c.e.a.i_2(mediaItem.getActivity().getApplicationContext());
            composedSource = Oha.a(sequenceSource, this.transition);
            this.player.a(this.composedSource);
            this.player.f();
            return;
        }
        // Existing player: stop, swap in the new source with the chosen transition, restore music,
        // then restart.
        this.player.i();
        this.composedSource = Oha.a(sequenceSource, this.transition);
        this.player.a(this.composedSource);
        // Background audio is reattached only when a URI is set.
        if (this.videoUri != null) {
            this.player.a(this.mediaItem.getActivity(), this.videoUri);
        }
        // A new listener is installed on every rebuild, replacing the previous one.
        this.player.g = new PlaybackTaskListener(this);
        this.player.f();
    }

    /**
     * Requires a source built earlier; it rewraps that source's segments with the new transition.
     */
    public void applyTransition(TransferItem transferItem) {
        this.transition = transferItem.animation;
        this.player.i();
        // Reuses the segments from the current composed source, so only the transition changes.
        this.composedSource = Oha.a(this.composedSource.a, this.transition);
        this.player.a(this.composedSource);
        if (this.videoUri != null) {
            this.player.a(this.mediaItem.getActivity(), this.videoUri);
        }
        this.player.g = new PlaybackRefreshListener(this);
        this.player.f();
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int i) {

    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    /**
     * Depth-first, so children are removed before their directory; a failed delete is ignored.
     */
    public final void deleteRecursively(File file) {
        if (file.isDirectory()) {
            // listFiles returns null when listing fails, which would throw here.
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
