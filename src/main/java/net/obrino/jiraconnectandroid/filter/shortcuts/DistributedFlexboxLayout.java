/*
 * Lays out its children as equal square tiles in wrapping rows, so each row fills the full width.
 * Each tile's side is worked out from the measured width in onMeasure and written into every
 * child's layout params before FlexboxLayout measures them. The constructor turns on wrapping. In
 * the layout editor preview it also inflates sample children.
 */
package net.obrino.jiraconnectandroid.filter.shortcuts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import net.obrino.jiraconnectandroid.core.utils.android.DisplayMetricsUtils;
import net.obrino.jiraconnectandroid.filter.R;

public class DistributedFlexboxLayout extends FlexboxLayout {

    /**
     * Tile width bounds in pixels, converted from 125 dp and 170 dp. They are used only to count
     * how many tiles fit in a row.
     */
    private int itemWidthMin;
    private int itemWidthMax;

    public DistributedFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        itemWidthMin = DisplayMetricsUtils.dpToPx(125, context.getResources().getDisplayMetrics());
        itemWidthMax = DisplayMetricsUtils.dpToPx(170, context.getResources().getDisplayMetrics());

        // Switch from no-wrap to wrap.
        if (getFlexWrap() == 0) {
            setFlexWrap(1);
        }

        // Edit mode is the layout editor preview. There the itemLayout resource is inflated
        // itemsCount times (default 10) to show sample tiles. Nothing is inflated if either
        // attribute is 0.
        if (isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DistributedFlexboxLayout);
            int itemsCount = typedArray.getInteger(R.styleable.DistributedFlexboxLayout_itemsCount, 10);
            int itemLayout = typedArray.getResourceId(R.styleable.DistributedFlexboxLayout_itemLayout, 0);
            typedArray.recycle();

            if (itemLayout != 0 && itemsCount != 0) {
                for (int i = 0; i < itemsCount; i++) {
                    inflate(context, itemLayout, this);
                }
            }
        }
    }

    /**
     * Splits the width evenly among a chosen number of tiles per row. For example, width 1000 px
     * with bounds 125 and 170 gives 5 at the maximum and 8 at the minimum, an average of 6, min(8,
     * 7) = 7, so each tile is 1000 / 7 = 142 px. A width of 0 gives 0 per row, which is raised to
     * 1, so the result is 0.
     */
    private int calculateItemSize(int viewWidth) {
        int itemPerRowMax = viewWidth / itemWidthMax;
        int itemPerRowMin = viewWidth / itemWidthMin;
        int itemsPerRow = (itemPerRowMin + itemPerRowMax) / 2;

        // Items per row: one more than the average count, but never more
        // than fit at the minimum item width, and always at least one.
        return viewWidth / Math.max(1, Math.min(itemPerRowMin, itemsPerRow + 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int itemWidth = calculateItemSize(viewWidth);

        // Every child must carry FlexboxLayout.LayoutParams, or the cast throws. Width and height
        // are both set so each tile is square, and this runs before super.onMeasure so the new
        // sizes are used in this pass.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            FlexboxLayout.LayoutParams flexboxParams
                    = (FlexboxLayout.LayoutParams) child.getLayoutParams();

            flexboxParams.width = itemWidth;
            flexboxParams.height = itemWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
