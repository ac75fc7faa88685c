/*
 * Feeds a RecyclerView of GIF rows from a list of ChatAction items, inflating one row layout per
 * holder. While the list is empty it still reports ten rows, each bound with a null item, so
 * placeholders show until setItems supplies data.
 */
package im.crisp.client.internal.gif;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.data.ChatAction;

import java.util.ArrayList;
import java.util.List;

public final class GifAdapter extends RecyclerView.Adapter<GifViewHolder> {

    /**
     * Replaced by setItems with the caller's list itself.
     */
    @NonNull
    private List<ChatAction> items;

    public GifAdapter() {
        this.items = new ArrayList<>(10);
    }

    @NonNull
    @Override
    public GifViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.crisp_sdk_row_gif, parent, false);

        return new GifViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GifViewHolder holder, final int position) {
        final ChatAction item;
        // Empty list means placeholder mode, where positions 0 to 9 have no backing item.
        if (this.items.isEmpty()) {
            item = null;
        } else {
            item = this.items.get(position);
        }

        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        final int size = this.items.size();
        // Placeholder rows are shown while the list is empty
        return size > 0 ? size : 10;
    }

    public void setItems(@NonNull final List<ChatAction> actions) {
        this.items = actions;

        // Full refresh, since the row count can change between 10 placeholders and the new size,
        // e.g. from 10 to 3.
        this.notifyDataSetChanged();
    }
}
