/*
 * An EditText that passes each selection change, with its current text, to an optional callback.
 */
package net.obrino.jiraconnectandroid.issue.filter.advance

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class SelectionChangesListenerEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    var selectionChangesCallback: ((selection: Int, text: String) -> Unit)? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // Only selStart is passed on.
        selectionChangesCallback?.invoke(selStart, text.toString())
    }
}
