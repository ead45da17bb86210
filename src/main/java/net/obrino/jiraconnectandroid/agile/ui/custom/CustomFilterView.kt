/*
 * A checked text view that reports every `setChecked` call to one listener. It shows a top
 * drawable chosen by `active` from three resource ids. The drawable changes only when `active` is
 * assigned, and only if all three ids are set.
 */
package net.obrino.jiraconnectandroid.agile.ui.custom

import android.content.Context
import android.widget.CheckedTextView

import androidx.core.content.ContextCompat

class CustomFilterView(context: Context): CheckedTextView(context) {
    private var listener: ((Boolean) -> Unit)? = null

    /**
     * Assigning these ids does not redraw; they take effect on the next assignment to `active`.
     */
    var selectedDrawableRes: Int? = null
    var activeDrawableRes: Int? = null
    var inActiveDrawableRes: Int? = null

    fun setOnCheckedChangeListener(l: (Boolean) -> Unit) {
        listener = l
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Called after the state is stored, for every call, even when `checked` equals the current
        // state.
        listener?.invoke(checked)
    }

    var active: ActivationState = ActivationState.INACTIVE
        set(value) {
            field = value
            // If any id is null, the state is still stored but the drawables stay as they were.
            if (activeDrawableRes != null && inActiveDrawableRes != null && selectedDrawableRes != null) {
                // The chosen drawable goes in the top position; start, end and bottom are cleared.
                super.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    when (value) {
                        ActivationState.ACTIVE -> ContextCompat.getDrawable(context, activeDrawableRes!!)
                        ActivationState.SELECTED -> ContextCompat.getDrawable(context, selectedDrawableRes!!)
                        ActivationState.INACTIVE -> ContextCompat.getDrawable(context, inActiveDrawableRes!!)
                    },
                    null
                )
            }
        }

    enum class ActivationState {
        SELECTED, ACTIVE, INACTIVE
    }
}
