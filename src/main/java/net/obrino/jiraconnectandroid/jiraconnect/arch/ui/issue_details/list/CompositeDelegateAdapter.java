/*
 * Shows the issue detail rows through a list of delegates, each able to draw some of the row
 * models. getItemViewType asks the delegates in the order they were added to the builder and uses
 * the index of the first match as the view type. onCreateViewHolder and onViewRecycled map that
 * index back to its delegate, and onBindViewHolder looks the index up again for each position. The
 * adapter owns its model list, which setData replaces and changeItem changes one row at a time.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters.IDelegateAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel;

/**
 * The issue detail list: each row type is drawn by the first delegate that accepts it, and the
 * delegate's index is the view type. A tap on a row hands its model to the item listener.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class CompositeDelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // The index in this list is the view type, so the order must stay fixed once rows are shown.
    private final List<IDelegateAdapter> delegates;
    private final List<IViewModel> items = new ArrayList<>();
    private Consumer<IViewModel> onItemSelectedListener;

    private CompositeDelegateAdapter(List<IDelegateAdapter> delegates) {
        this.delegates = delegates;
    }

    public void setOnItemSelectedListener(Consumer<IViewModel> listener) {
        this.onItemSelectedListener = listener;
    }

    public void setData(List<IViewModel> data) {
        items.clear();
        // A null list empties the adapter.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void changeItem(int position, IViewModel model) {
        // Positions outside the list are ignored, and no change is announced for them.
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.set(position, model);
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(items, position)) {
                return i;
            }
        }
        // A row that no delegate accepts stops the list with this exception instead of being
        // skipped.
        throw new IllegalStateException("No delegate for " + items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegates.get(getItemViewType(position)).onBindViewHolder(holder, items, position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the row is tapped, not when it is bound, so after inserts
            // or removals the listener still gets the model this row now shows; NO_POSITION,
            // meaning the holder is tied to no item, sends nothing.
            int current = holder.getBindingAdapterPosition();
            if (onItemSelectedListener != null && current != RecyclerView.NO_POSITION) {
                onItemSelectedListener.accept(items.get(current));
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        // A view type that is not a delegate index, such as RecyclerView's invalid type -1, is
        // skipped.
        if (viewType >= 0 && viewType < delegates.size()) {
            delegates.get(viewType).onRecycled(holder);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Builder {
        private final List<IDelegateAdapter> delegates = new ArrayList<>();

        public Builder add(IDelegateAdapter delegate) {
            delegates.add(delegate);
            return this;
        }

        public CompositeDelegateAdapter build() {
            return new CompositeDelegateAdapter(delegates);
        }
    }
}
