/*
 * Lists songs from ReminderRecord entries, showing each title in a typeface loaded from the asset
 * file fonts/a1.otf. A tap reports the row's position and the record's videoUri to the
 * SongSelectListener and then rebinds every row. The adapter keeps no selection state.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.store.ReminderRecord;

import java.util.ArrayList;

import photo.video.memory.maker.editor.mixer.R;

public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {

    public Context context;
    public ArrayList<ReminderRecord> songs;
    public SongSelectListener listener;

    public SongAdapter(Context context, ArrayList<ReminderRecord> songs, SongSelectListener listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }


    @Override
    public SongAdapter.SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_item, parent, false);

        return new SongAdapter.SongViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SongAdapter.SongViewHolder holder, final int position) {
        try {
            // The typeface is loaded again on every bind. If loading it throws, the title is not
            // set either, because both calls share one try block, and the recycled row keeps the
            // text it showed before.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/a1.otf");
            holder.titleView.setTypeface(tf);
            holder.titleView.setText(songs.get(position).getTitle());
        } catch (Exception e) {
            e.toString();
        }
        // The lambda reads songs.get(position) at tap time, so it sends whatever record sits at
        // that index when the row is clicked.
        holder.itemView.setOnClickListener(view -> {
            listener.onSongSelected(position, songs.get(position).videoUri);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }


    public interface SongSelectListener {
        void onSongSelected(int position, String path);
    }

    public static class SongViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public SongViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text);
        }
    }
}
