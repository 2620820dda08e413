package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.util.ArrayList;

import photo.video.memory.maker.editor.mixer.R;

/**
 * Pager adapter showing one image or video page per path.
 */
public class MediaPagerAdapter extends b.z.a.a_2 {

    public VideoView videoView;
    public ImageView imageView;
    public ImageView playButton;
    public ArrayList<String> paths;
    public MediaPagerListener listener;
    public LayoutInflater inflater;
    public c.h.a.b.e_2 imageLoader;

    public MediaPagerAdapter(Context context, ArrayList<String> paths, MediaPagerListener listener) {
        this.paths = paths;
        this.listener = listener;
        // Inflater taken from the constructor context and reused for every page.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Configures the shared image loader instance with a default configuration built from the
        // context.
        imageLoader = c.h.a.b.e_2.a();
        imageLoader.a(new c.h.a.b.g_2.a_2(context).a());
    }

    @Override
    public int a() {
        return paths.size();
    }

    /**
     * Builds one page; the shared view fields are overwritten on each call, so they always refer
     * to the most recently created page.
     */
    @Override
    public Object a(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.edit_viewpager_item, container, false);

        videoView = view.findViewById(R.id.videoView);
        imageView = view.findViewById(R.id.imageView);
        playButton = view.findViewById(R.id.iv_play);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.bg_img);
        // Final so the click lambda below can capture it.
        final String path = paths.get(position);

        System.out.println("xxxx----size "+(paths.size()));

        c.h.a.b.d_2 options = (new c.h.a.b.d_2.a_2()).a();
        // Every path goes through the image loader, video paths included.
        c.h.a.b.e_2.a().a(path, imageView, options);

        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        playButton.setOnClickListener(v -> {
            listener.onPlayClicked(position);
        });

        // The page must be added to the container here and the same view returned, since the
        // matching check compares identity.
        container.addView(view);
        return view;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // The cast requires the page layout's root to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean a(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

    public interface MediaPagerListener {
        void onPlayClicked(int position);
    }

}
