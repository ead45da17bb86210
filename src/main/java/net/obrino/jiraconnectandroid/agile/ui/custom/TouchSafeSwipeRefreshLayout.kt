/*
 * A `SwipeRefreshLayout` that stops intercepting a gesture once the finger drifts horizontally by
 * more than the touch slop. After that point, child views receive the moves. `prevX` and
 * `declined` are reset on each `ACTION_DOWN` and then read during moves.
 */
package net.obrino.jiraconnectandroid.agile.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.math.abs

class TouchSafeSwipeRefreshLayout(context: Context, attrs: AttributeSet?): SwipeRefreshLayout(context, attrs) {
    constructor(context: Context): this(context, null)

    /**
     * The horizontal threshold in pixels; a horizontal shift beyond it during a move declines the
     * gesture.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * X of the `ACTION_DOWN`; it is not updated on moves, so the drift is measured from the start
     * of the gesture.
     */
    private var prevX = 0f
    /**
     * Once set, it stays set for the rest of the gesture, so returning within the slop does not
     * resume interception.
     */
    private var declined = false

    // Once a gesture moves horizontally, it is no longer intercepted for refreshing
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When disabled, the layout behaves like a plain `SwipeRefreshLayout`.
        if (!isEnabled) {
            return super.onInterceptTouchEvent(ev)
        }

        ev?.let {
            // This compares raw `action`, not `actionMasked`, so pointer down and up events
            // carrying an index fall to the `else` branch.
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    declined = false
                    prevX = ev.x
                }

                MotionEvent.ACTION_MOVE -> {
                    val eventX = ev.x
                    val xDiff = abs(eventX - prevX)

                    // For example, with down at x 100 and slop 16, a move to 110 (drift 10) still
                    // reaches super, but a move to 120 (drift 20) declines.
                    if (declined || xDiff > touchSlop) {
                        declined = true

                        // Returning without calling super keeps this move from reaching the
                        // refresh logic.
                        return false
                    }
                }
                else -> {}
            }

            return super.onInterceptTouchEvent(ev)
        } ?: run {
            // A null event goes straight to super without touching the tracked state.
            return super.onInterceptTouchEvent(ev)
        }
    }
}
