// Stand-in for draglistview's BoardView (com.woxthebox.draglistview.BoardView), in the modified form the app was
// written against: it calls getNumberOfColumns(), getmColumnSpacing() and BoardListener.onDragPointChange(), which
// no served version has. Written from the app's callers. Not the library's renderer: columns (a header over a
// RecyclerView) laid out side by side in a horizontal scroll view; a long press on an item's grab view starts a
// drag, which follows the finger and, on release, moves the item to the column and row under it when the
// BoardCallback allows, reporting to the BoardListener.
package com.woxthebox.draglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BoardView extends HorizontalScrollView {

    public enum ColumnSnapPosition { LEFT, CENTER, RIGHT }

    public interface BoardListener {
        void onItemDragStarted(int column, int row);

        void onItemDragEnded(int fromColumn, int fromRow, int toColumn, int toRow);

        void onItemChangedPosition(int oldColumn, int oldRow, int newColumn, int newRow);

        void onItemChangedColumn(int oldColumn, int newColumn);

        void onFocusedColumnChanged(int oldColumn, int newColumn);

        void onColumnDragStarted(int position);

        void onColumnDragChangedPosition(int oldPosition, int newPosition);

        void onColumnDragEnded(int position);

        /** Where the dragged item is, in this view's coordinates. */
        void onDragPointChange(float x, float y);
    }

    public interface BoardCallback {
        boolean canDragItemAtPosition(int column, int row);

        boolean canDropItemAtPosition(int oldColumn, int oldRow, int newColumn, int newRow);
    }

    private final LinearLayout columnLayout;
    private final List<RecyclerView> lists = new ArrayList<>();
    private final List<View> headerViews = new ArrayList<>();
    private final int mColumnSpacing = 0;
    private int columnWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private ColumnSnapPosition snapPosition = ColumnSnapPosition.CENTER;
    private boolean snapToColumnsWhenScrolling;
    private boolean snapToColumnWhenDragging;
    private boolean snapDragItemToTouch;
    private BoardListener listener;
    private BoardCallback callback;

    private boolean dragging;
    private int dragColumn;
    private int dragRow;
    private int currentColumn;
    private int currentRow;

    public BoardView(Context context) {
        this(context, null);
    }

    public BoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // child 0 holds the columns (its child 0) and, over them, a layer for what follows a drag (its child 1)
        FrameLayout root = new FrameLayout(context);
        columnLayout = new LinearLayout(context);
        columnLayout.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(columnLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This layer stays empty in this stub, so nothing follows the finger during a drag. The
        // library draws the dragged item in a floating view over the board.
        root.addView(new FrameLayout(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(root, new HorizontalScrollView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFillViewport(true);
    }

    public int getColumnCount() {
        return lists.size();
    }

    public int getNumberOfColumns() {
        return lists.size();
    }

    public int getmColumnSpacing() {
        return mColumnSpacing;
    }

    public RecyclerView getRecyclerView(int column) {
        return column >= 0 && column < lists.size() ? lists.get(column) : null;
    }

    @SuppressWarnings("rawtypes")
    public DragItemAdapter getAdapter(int column) {
        RecyclerView list = getRecyclerView(column);
        return list == null ? null : (DragItemAdapter) list.getAdapter();
    }

    public View getHeaderView(int column) {
        return headerViews.get(column);
    }

    public void setColumnWidth(int width) {
        columnWidth = width;
        for (int i = 0; i < columnLayout.getChildCount(); i++) {
            columnLayout.getChildAt(i).getLayoutParams().width = width;
        }
        columnLayout.requestLayout();
    }

    /**
     * In this stub the snap settings are only stored, and nothing reads them. The library's
     * BoardView uses them to snap its scrolling to columns. onFocusedColumnChanged is never called
     * here either.
     */
    public void setColumnSnapPosition(ColumnSnapPosition position) {
        snapPosition = position;
    }

    public void setSnapToColumnsWhenScrolling(boolean snap) {
        snapToColumnsWhenScrolling = snap;
    }

    public void setSnapToColumnWhenDragging(boolean snap) {
        snapToColumnWhenDragging = snap;
    }

    public void setSnapDragItemToTouch(boolean snap) {
        snapDragItemToTouch = snap;
    }

    public void setBoardListener(BoardListener listener) {
        this.listener = listener;
    }

    public void setBoardCallback(BoardCallback callback) {
        this.callback = callback;
    }

    /** Adds a column at index: the header (may be null) over a list of the adapter's items. */
    @SuppressWarnings("rawtypes")
    public RecyclerView insertColumn(DragItemAdapter adapter, int index, View header, View columnDragView,
                                     boolean hasFixedItemSize) {
        // In this stub, columnDragView is ignored, so no column drag ever starts and the
        // column-drag listener methods are never called. In the library, a long press on that view
        // drags the whole column.
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        if (header != null) {
            column.addView(header, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setHasFixedSize(hasFixedItemSize);
        list.setAdapter(adapter);
        column.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        adapter.setDragStartCallback(this::startDrag);
        columnLayout.addView(column, index, new LinearLayout.LayoutParams(
                columnWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        lists.add(index, list);
        headerViews.add(index, header);
        return list;
    }

    public void removeColumn(int column) {
        if (column < 0 || column >= lists.size()) {
            return;
        }
        columnLayout.removeViewAt(column);
        lists.remove(column);
        headerViews.remove(column);
    }

    public void clearBoard() {
        columnLayout.removeAllViews();
        lists.clear();
        headerViews.clear();
    }

    /** Moves the item at (fromColumn, fromRow) to (toColumn, toRow). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void moveItem(int fromColumn, int fromRow, int toColumn, int toRow, boolean scrollToItem) {
        DragItemAdapter from = getAdapter(fromColumn);
        DragItemAdapter to = getAdapter(toColumn);
        if (from == null || to == null || fromRow < 0 || fromRow >= from.getItemCount()) {
            return;
        }
        Object item = from.removeItem(fromRow);
        to.addItem(Math.max(0, Math.min(toRow, to.getItemCount())), item);
        if (scrollToItem) {
            lists.get(toColumn).scrollToPosition(toRow);
        }
    }

    private boolean startDrag(DragItemAdapter<?, ?> adapter, DragItemAdapter.ViewHolder holder) {
        int column = -1;
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getAdapter() == adapter) {
                column = i;
            }
        }
        int row = holder.getBindingAdapterPosition();
        if (column < 0 || row == RecyclerView.NO_POSITION
                || (callback != null && !callback.canDragItemAtPosition(column, row))) {
            return false;
        }
        dragging = true;
        dragColumn = currentColumn = column;
        dragRow = currentRow = row;
        if (listener != null) {
            listener.onItemDragStarted(column, row);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragging || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        int column = columnAt(event.getX() + getScrollX());
        int row = column < 0 ? currentRow : rowAt(column, event.getY());
        switch (event.getActionMasked()) {
            // In this stub, a move only reports the new column and row, and the item changes list
            // just once, on release. The library also scrolls the board and lists near their edges
            // and moves the item through the lists while the finger drags.
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onDragPointChange(event.getX(), event.getY());
                    if (column >= 0 && column != currentColumn) {
                        listener.onItemChangedColumn(currentColumn, column);
                    }
                    if (column >= 0 && (column != currentColumn || row != currentRow)) {
                        listener.onItemChangedPosition(currentColumn, currentRow, column, row);
                    }
                }
                if (column >= 0) {
                    currentColumn = column;
                    currentRow = row;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int toColumn = dragColumn;
                int toRow = dragRow;
                boolean drop = event.getActionMasked() == MotionEvent.ACTION_UP && column >= 0;
                if (drop && (callback == null || callback.canDropItemAtPosition(dragColumn, dragRow, column, row))) {
                    toColumn = column;
                    toRow = column == dragColumn ? Math.min(row, getAdapter(column).getItemCount() - 1) : row;
                    moveItem(dragColumn, dragRow, toColumn, toRow, false);
                }
                if (listener != null) {
                    listener.onItemDragEnded(dragColumn, dragRow, toColumn, toRow);
                }
                return true;
            default:
                return true;
        }
    }

    private int columnAt(float x) {
        for (int i = 0; i < columnLayout.getChildCount(); i++) {
            View column = columnLayout.getChildAt(i);
            if (x >= column.getLeft() && x < column.getRight()) {
                return i;
            }
        }
        return -1;
    }

    /** The row under y in the column's list, or the end of the list. */
    private int rowAt(int column, float y) {
        RecyclerView list = lists.get(column);
        View child = list.findChildViewUnder(0, y - ((View) list.getParent()).getTop() - list.getTop());
        int position = child == null ? RecyclerView.NO_POSITION : list.getChildAdapterPosition(child);
        return position == RecyclerView.NO_POSITION ? list.getAdapter().getItemCount() : position;
    }
}
