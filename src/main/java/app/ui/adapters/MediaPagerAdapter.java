/*
 * Pages through a list of media paths, building one page view per position from a layout with a
 * video view, an image view and a play button. Each page's image is displayed through the
 * Universal Image Loader singleton. A tap on a page's play button reports its position to the
 * MediaPagerListener. A VideoCompletionListener stops playback and shows the play icon again when
 * that page's video ends, and destroyItem and isViewFromObject expect each page's root to be a
 * RelativeLayout.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import photo.video.memory.maker.editor.mixer.R;

public class MediaPagerAdapter extends PagerAdapter {

    /**
     * These three fields are overwritten on every instantiateItem call, so they point at the last
     * page built, not necessarily the one on screen.
     */
    public VideoView videoView;
    public ImageView imageView;
    public ImageView playButton;
    public ArrayList<String> paths;
    public MediaPagerListener listener;
    public LayoutInflater inflater;
    public ImageLoader imageLoader;

    public MediaPagerAdapter(Context context, ArrayList<String> paths, MediaPagerListener listener) {
        this.paths = paths;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(new ImageLoaderConfiguration.Builder(context).build());
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.edit_viewpager_item, container, false);

        videoView = view.findViewById(R.id.videoView);
        imageView = view.findViewById(R.id.imageView);
        playButton = view.findViewById(R.id.iv_play);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.bg_img);
        final String path = paths.get(position);

        System.out.println("xxxx----size "+(paths.size()));

        DisplayImageOptions options = (new DisplayImageOptions.Builder()).build();
        ImageLoader.getInstance().displayImage(path, imageView, options);

        // The listener copies the current videoView and playButton fields when it is built, so it
        // stays tied to this page after later pages overwrite them.
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        // position is captured per page, so each play button reports its own page index.
        playButton.setOnClickListener(v -> {
            listener.onPlayClicked(position);
        });

        // The page is added to the container before it is returned, and the returned view is the
        // object later handed to destroyItem and isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

    public interface MediaPagerListener {
        void onPlayClicked(int position);
    }

}
