package app.ui.listener;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import photo.video.memory.maker.editor.mixer.dnd.ArrayAdapterBase;
import photo.video.memory.maker.editor.mixer.dnd.ItemDragListener;
import photo.video.memory.maker.editor.mixer.dnd.ItemLongClickListener;
import photo.video.memory.maker.editor.mixer.dnd.ItemPosition;

import java.util.ArrayList;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.ui.activity.PhotoArrangeActivity;

/**
 * Grid Adapter Class
 * This class is used for the Grid where we arrange the photos.
 * This class is responsible for drag and drop re arrangement of the grid items.
 */
public class PhotoArrangeAdapter extends ArrayAdapterBase {

    /**
     * paths is the list of photo paths shown in the grid
     */
    public ArrayList<String> paths;
    public final PhotoArrangeActivity activity;
    /**
     * items and paths are the same list, so drag reordering and getView stay in step.
     */
    public PhotoArrangeAdapter(PhotoArrangeActivity photoArrangeActivity, Context context, int resourceId) {
        super(context, resourceId);
        this.activity = photoArrangeActivity;
        this.paths = activity.getTempImagePaths();
        this.dragEnabled = true;
        this.items = paths;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PhotoArrangeActivity.GridItemHolder holder;
        // A new row gets a GridItemHolder as its tag.
        if(convertView==null) {
            convertView = View.inflate(getContext(), R.layout.dnd_item, null);
            holder = activity.new GridItemHolder(position);
            holder.thumbnailView = (ImageView) convertView.findViewById(R.id.id_imageview);
            holder.titleView = (TextView) convertView.findViewById(R.id.id_textview);
            convertView.setTag(holder);
        }
        else {
            holder = (PhotoArrangeActivity.GridItemHolder) convertView.getTag();
        }
        holder.thumbnailView.setImageURI(Uri.parse(paths.get(position)));
        holder.titleView.setText("" + position);

        // The tag is always a holder by this point, so the ItemPosition branch is taken and its
        // cast is of a GridItemHolder. Recycled views get new listeners on every bind.
        if (convertView.getTag() == null) {
            convertView.setTag(new ItemPosition(position));
        }
        else {
            ((ItemPosition) convertView.getTag()).position = position;
        }

        //Hook up clicks on the designated views.
        convertView.setOnLongClickListener(new ItemLongClickListener(this, convertView));
        convertView.setOnDragListener(new ItemDragListener(this));

        return convertView;

    }

}
