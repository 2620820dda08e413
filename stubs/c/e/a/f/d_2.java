// Stand-in for the photo-movie engine (not served by a registry): starts the recording on the
// recorder's thread once the first segment has loaded.
package c.e.a.f;

import android.os.Handler;

import app.segment.j;

public class d_2 implements j.a_2 {
    public final e_2 recorder;
    public final j segment;
    public final Handler handler;
    public final e_2.b_2 callback;

    public d_2(e_2 recorder, j segment, Handler handler, e_2.b_2 callback) {
        this.recorder = recorder;
        this.segment = segment;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void a(boolean loaded) {
        segment.g = null;
        handler.post(() -> recorder.a(loaded, callback));
    }
}
