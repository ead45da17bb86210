// Stand-in for draglistview's DragItemAdapter (com.woxthebox.draglistview.DragItemAdapter), in the modified form the
// app was written against (the served 1.6.6 lacks members the app calls, see BoardView.java). Written from the app's
// callers: a RecyclerView adapter over a list whose view holders can start a drag with a long press.
package com.woxthebox.draglistview;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class DragItemAdapter<T, VH extends DragItemAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Told when a view holder asks to start a drag; the board sets it. */
    interface DragStartCallback {
        boolean startDrag(DragItemAdapter<?, ?> adapter, ViewHolder holder);
    }

    protected List<T> mItemList = new ArrayList<>();
    private DragStartCallback dragStartCallback;

    public DragItemAdapter() {
        setHasStableIds(true);
    }

    public abstract long getUniqueItemId(int position);

    public void setItemList(List<T> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    public List<T> getItemList() {
        return mItemList;
    }

    public T removeItem(int position) {
        T item = mItemList.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    public void addItem(int position, T item) {
        mItemList.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public final long getItemId(int position) {
        return getUniqueItemId(position);
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.mItemId = getItemId(position);
        holder.adapter = this;
    }

    void setDragStartCallback(DragStartCallback callback) {
        dragStartCallback = callback;
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        /** The view that starts a drag; the item view when handleResId names none of its views. */
        public View mGrabView;
        public long mItemId;
        DragItemAdapter<?, ?> adapter;

        public ViewHolder(View itemView, int handleResId, boolean dragOnLongPress) {
            super(itemView);
            View handle = itemView.findViewById(handleResId);
            mGrabView = handle != null ? handle : itemView;
            if (dragOnLongPress) {
                mGrabView.setOnLongClickListener(view -> {
                    DragItemAdapter<?, ?> owner = adapter;
                    if (owner != null && owner.dragStartCallback != null
                            && owner.dragStartCallback.startDrag(owner, this)) {
                        return true;
                    }
                    return onItemLongClicked(view);
                });
            }
            mGrabView.setOnClickListener(this::onItemClicked);
            mGrabView.setOnTouchListener(this::onItemTouch);
        }

        /** Sees each touch on the grab view first; false lets the click and long press go on. */
        public boolean onItemTouch(View view, MotionEvent event) {
            return false;
        }

        public void onItemClicked(View view) {
        }

        public boolean onItemLongClicked(View view) {
            return false;
        }
    }
}
