/*
 * Binds an EditText to a typing filter component and reports edits through changesCallback. The
 * flag is false while typing and true when the search action is pressed. Both listeners do nothing
 * until setTypedEditingComponent has bound a component. On search, the adapter clears focus, hides
 * the keyboard and reports the current text. forceFocus does the reverse and shows the keyboard.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.renderers

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponent

internal class TypedEditingViewAdapter<C>(
    private val editText: EditText,
    private val changesCallback: (C, String?, Boolean) -> Unit
) where C : FilterComponent,
        C : FilterComponent.TypingEditing {

    private var typedEditingComponent: C? = null

    init {
        editText.apply {
            // Sets the keyboard's action key to search, which is the only action id the editor
            // listener below handles.
            imeOptions = EditorInfo.IME_ACTION_SEARCH

            setOnEditorActionListener { _, actionId, _ ->
                when (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    true -> {
                        clearFocus()
                        ContextCompat.getSystemService(context, InputMethodManager::class.java)
                            ?.hideSoftInputFromWindow(windowToken, 0)

                        typedEditingComponent?.let { typedEditingComponent ->
                            changesCallback(
                                typedEditingComponent,
                                text.toString(),
                                true
                            )
                        }

                        // Returning true consumes the search action. Other actions return false
                        // and keep their default handling.
                        true
                    }
                    false -> false
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Do nothing.
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Do nothing.
                }

                override fun onTextChanged(
                    changedCharSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    typedEditingComponent?.let { typedEditingComponent ->
                        val changedText = changedCharSequence?.toString()

                        // Text equal to the component's typedText is not reported. An example is
                        // the echo caused by setText in setTypedEditingComponent, so binding a
                        // component does not count as an edit.
                        val wasChanged = typedEditingComponent.typedText != changedText

                        when(wasChanged) {
                            true -> changesCallback(typedEditingComponent, changedText, false)
                            false -> {
                                // Do nothing.
                            }
                        }
                    }
                }
            })
        }
    }

    fun setTypedEditingComponent(typedEditingComponent: C) {
        // The component is assigned before setText so that the resulting onTextChanged compares
        // against the new component's typedText instead of the old one's.
        this.typedEditingComponent = typedEditingComponent

        editText.setText(typedEditingComponent.typedText)
    }

    fun forceFocus() {
        editText.apply {
            requestFocus()

            // SHOW_IMPLICIT asks for the keyboard as a non-explicit request, and the call is
            // skipped if the input method service is unavailable.
            ContextCompat.getSystemService(context, InputMethodManager::class.java)
                ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
