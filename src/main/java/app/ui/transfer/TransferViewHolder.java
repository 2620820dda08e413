/*
 * Bare holder for a transition row; the adapter argument is not stored, and child views are looked
 * up at bind time.
 */
package app.ui.transfer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TransferViewHolder extends RecyclerView.ViewHolder {
    public TransferViewHolder(TransferAdapter adapter, @NonNull View itemView) {
        super(itemView);
    }
}
