/*
 * Shows one row per entry of an array of font asset file names, drawing each row's text view in
 * the typeface loaded from that file. A tap on a row goes through FontClickListener, which hands
 * the position to the FontSelectListener. This adapter keeps no selection of its own.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photo.video.memory.maker.editor.mixer.R;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

    public Context context;
    public String[] fonts;
    public FontSelectListener listener;


    public FontAdapter(Context context, String[] fonts, FontSelectListener listener) {
        this.context = context;
        this.fonts = fonts;
        this.listener = listener;
    }


    @Override
    public FontAdapter.FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_item, parent, false);

        return new FontAdapter.FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FontAdapter.FontViewHolder holder, final int position) {
        try {
            // The asset path is "fonts/" plus the array entry, so "x.ttf" becomes fonts/x.ttf. A
            // missing or unreadable file throws, and the catch lets the row bind with whatever
            // typeface its view already had.
            holder.fontName.setTypeface(Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/" + fonts[position]));
        } catch (Exception e) {
            e.toString();
        }

        // A new listener per bind captures this row's position for the tap.
        holder.itemView.setOnClickListener(new FontClickListener(this, position));
    }


    @Override
    public int getItemCount() {
        return fonts.length;
    }

    public interface FontSelectListener {
        void onFontSelected(int position);
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontName;

        public FontViewHolder(View itemView) {
            super(itemView);
            fontName = itemView.findViewById(R.id.text);
        }
    }
}
