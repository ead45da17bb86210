/*
 * An image view implementing Checkable that adds the platform checked state to its drawable state,
 * so state-list drawables can show a checked look. setChecked stores the flag and calls
 * refreshDrawableState only when the value changes, which rebuilds the state through
 * onCreateDrawableState.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {
    private var mChecked = false
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so the checked state can be merged into the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun toggle() {
        isChecked = !mChecked
    }

    override fun isChecked(): Boolean {
        return mChecked
    }

    override fun setChecked(checked: Boolean) {
        if (mChecked != checked) {
            mChecked = checked
            refreshDrawableState()
        }
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
    }
}
