/*
 * Spaces the rows of a RecyclerView by setting each row's item offsets in pixels, converted from
 * the dp margin.
 */
package net.obrino.jiraconnectandroid.core.utils.listing;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given margin (in dp) around each row; between two rows it is not doubled.
 */
public class ListMarginsDecorator extends RecyclerView.ItemDecoration {

    private final int marginDp;

    public ListMarginsDecorator(int marginDp) {
        this.marginDp = marginDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Converted on each call, so the pixels follow the display metrics of the view being laid
        // out.
        int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp,
                view.getResources().getDisplayMetrics()));
        int position = parent.getChildAdapterPosition(view);
        outRect.left = margin;
        outRect.right = margin;
        // Only the first row gets a top margin while every row gets a bottom one, so with 8 dp
        // each gap between rows is 8 dp, not 16.
        outRect.top = position == 0 ? margin : 0;
        outRect.bottom = margin;
    }
}
