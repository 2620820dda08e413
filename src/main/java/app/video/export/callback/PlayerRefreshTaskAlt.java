/*
 * Starts the controller's player, reached through its PlaybackTaskListener, which posts this task
 * to the UI thread.
 */
package app.video.export.callback;

public class PlayerRefreshTaskAlt implements Runnable {
    public final PlaybackTaskListener listener;

    public PlayerRefreshTaskAlt(PlaybackTaskListener playbackTaskListener) {
        this.listener = playbackTaskListener;
    }

    @Override
    public void run() {
        listener.controller.player.start();
    }
}
