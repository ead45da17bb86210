/*
 * A text view tied to a `Status` entity that shows its enabled state by text color. Green is used
 * when enabled and black when disabled. `setTouchPosition` decides from a y coordinate whether
 * this view's row was touched, and enables or disables the view to match.
 */
package net.obrino.jiraconnectandroid.agile.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.ContextCompat

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.entity.Status

class CustomStatusView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    constructor(context: Context): this(context, null)

    /**
     * Must be assigned before it is read; an earlier read throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var jiraStatus: Status

    fun setTouchPosition(y: Float, position: Int): Boolean {
        // `y` is divided by this view's own `height` and truncated to a row index. For example,
        // with height 100 and y 250, the quotient is 2.5, which gives row 2.
        val newSelection = y / height
        // Truncation moves toward zero, so a y between -height and 0 also counts as row 0.
        val touched = newSelection.toInt() == position
        isEnabled = touched

        return touched
    }

    override fun setEnabled(enabled: Boolean) {
        // The color is set before `super.setEnabled`, so it changes even if the enabled flag does
        // not.
        setTextColor(
            if (enabled) {
                ContextCompat.getColor(context, R.color.green_status_enabled_border)
            } else {
                ContextCompat.getColor(context, R.color.text_black)
            }
        )

        invalidate()
        super.setEnabled(enabled)
    }
}
