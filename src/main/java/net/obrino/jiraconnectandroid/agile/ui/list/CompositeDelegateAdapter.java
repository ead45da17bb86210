/*
 * Drives a draggable list by routing each row to one of several delegate adapters, each keyed by
 * an integer view type. The Builder assigns view types 0, 1, 2 in the order delegates are added.
 * getItemViewType asks each delegate in key order whether it handles a position, and the chosen
 * key is then used to find the delegate that creates, binds, attaches, detaches and recycles
 * holders. The items live in data, which is also the list handed to DragItemAdapter as its item
 * list.
 */
package net.obrino.jiraconnectandroid.agile.ui.list;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IViewModel;

public class CompositeDelegateAdapter<T extends IViewModel> extends DragItemAdapter<T, BaseViewHolder> {

    /**
     * Cleared and refilled by setData rather than replaced, so this is the same list object that
     * setItemList received.
     */
    protected final List<T> data = new ArrayList<>();
    protected final SparseArray<IDelegateAdapter> typeToAdapterMap;

    public CompositeDelegateAdapter(SparseArray<IDelegateAdapter> typeToAdapterMap) {
        super();
        this.typeToAdapterMap = typeToAdapterMap;
    }

    /**
     * A null list is ignored and keeps the current rows; an empty list clears every row.
     */
    public void setData(List<T> list) {
        if (list == null) {
            return;
        }

        data.clear();
        data.addAll(list);

        super.setItemList(data);

    }

    /**
     * Replaces one item in place and redraws only that row; position must lie in 0..size-1, or
     * List.set throws IndexOutOfBoundsException.
     */
    public void changeItem(int position, T newItem) {
        data.set(position, newItem);
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Find the first registered adapter that accepts this position
        for (int adapterNr = 0; adapterNr < typeToAdapterMap.size(); ++adapterNr) {
            // SparseArray iterates keys in ascending order, so with keys 0, 1 and 2 the delegate
            // added first wins when several accept the same position.
            if (typeToAdapterMap.valueAt(adapterNr).isForViewType(data, position)) {
                return typeToAdapterMap.keyAt(adapterNr);
            }
        }
        // Reached only when no registered delegate claims the position.
        throw new NullPointerException("Can not get viewType for position " + position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return typeToAdapterMap.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The view type is worked out again from the position before the delegate is looked up.
        IDelegateAdapter delegateAdapter = typeToAdapterMap.get(this.getItemViewType(position));
        if (delegateAdapter == null) {
            throw new NullPointerException("can not find adapter for position " + position);
        }
        // The superclass bind runs first, then the delegate fills the row from data at the same
        // position.
        super.onBindViewHolder(holder, position);
        delegateAdapter.onBindViewHolder(holder, data, position);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The holder's stored view type selects the delegate, so the holder must have been created
        // by this adapter.
        typeToAdapterMap.get(holder.getItemViewType()).onAttached(holder, data);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        typeToAdapterMap.get(holder.getItemViewType()).onDetached(holder);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Unlike attach and detach, no superclass method is called before the delegate is told.
        typeToAdapterMap.get(holder.getItemViewType()).onRecycled(holder);
    }

    /**
     * The id comes from the view model's getId, not from its position, so it stays the same when
     * rows are moved.
     */
    public long getUniqueItemId(int position) {
        return data.get(position).getId();
    }

    public static class Builder<T extends IViewModel> {

        /**
         * The next view type to hand out, which also equals the number of delegates added so far.
         */
        private int count;
        private final SparseArray<IDelegateAdapter> typeToAdapterMap = new SparseArray<>();

        /**
         * Adds a delegate to the adapter, this delegate will be responsible for a specific viewType
         * which will automatically be generated on build
         *
         * @return this
         */
        public Builder<T> add(IDelegateAdapter<?, ? extends T> delegateAdapter) {
            // Example: adding a header delegate and then an issue delegate maps the header to type
            // 0 and the issue to type 1.
            typeToAdapterMap.put(count++, delegateAdapter);
            return this;
        }

        /**
         * Builds the underlying adapter.
         *
         * @return the newly created CompositeDelegateAdapter instance
         */
        public CompositeDelegateAdapter<T> build() {
            // An adapter with no delegates could never resolve a view type.
            if (count == 0) {
                throw new IllegalArgumentException("Register at least one adapter");
            }

            // The builder's own SparseArray is passed on, so later add calls on the same builder
            // also change adapters that are already built.
            return new CompositeDelegateAdapter<>(typeToAdapterMap);
        }

    }

}
