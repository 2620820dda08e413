/*
 * Feeds the transition choices held by a MovieTransferView into a RecyclerView. The item count and
 * each row's data are read from that view's transfer-item list on every call. The check mark shows
 * only on the row whose position equals the view's selected index. Each bound row gets a
 * TransferItemClickListener carrying its position and item, which changes that selection and
 * refreshes the adapter.
 */
package app.ui.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.videoanimation.widget.MovieTransferView;

public class TransferAdapter extends RecyclerView.Adapter {
    public final MovieTransferView transferView;


    public TransferAdapter(MovieTransferView transferView) {
        this.transferView = transferView;
    }

    @Override
    public int getItemCount() {
        return MovieTransferView.getTransferItems(this.transferView).size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_transfer_item, parent, false);
        return new TransferViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AppCompatImageView img = (AppCompatImageView) viewHolder.itemView.findViewById(R.id.transfer_img);
        TextView txt = (TextView) viewHolder.itemView.findViewById(R.id.transfer_txt);
        ImageView check = (ImageView) viewHolder.itemView.findViewById(R.id.transfer_check);
        TransferItem item = (TransferItem) MovieTransferView.getTransferItems(this.transferView).get(position);
        // GONE is set explicitly on unselected rows because holders are recycled, and a holder
        // last bound at the selected position would otherwise keep its visible check.
        check.setVisibility(MovieTransferView.getSelectedIndex(this.transferView) == position ? View.VISIBLE : View.GONE);
        img.setImageResource(item.imageResId);
        txt.setText(item.label);
        viewHolder.itemView.setOnClickListener(new TransferItemClickListener(this, position, item));
    }
}
