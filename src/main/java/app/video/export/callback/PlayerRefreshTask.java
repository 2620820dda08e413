/*
 * Starts the controller's player, reached through its PlaybackReloadListener, which posts this
 * task to the UI thread.
 */
package app.video.export.callback;

public class PlayerRefreshTask implements Runnable {
    public final PlaybackReloadListener listener;

    public PlayerRefreshTask(PlaybackReloadListener playbackReloadListener) {
        this.listener = playbackReloadListener;
    }

    @Override
    public void run() {
        listener.controller.player.start();
    }
}
