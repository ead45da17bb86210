/*
 * Text-input dialog: onCreateDialog inflates a layout containing an EditText, a TextWatcher copies
 * every change into a field, and OK hands the dialog and the latest text to the listener. The
 * inflated view is kept so onCreateView can return that same instance, which makes onViewCreated
 * run on it and attach the watcher. onDestroyView clears the view reference.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import net.obrino.jiraconnectandroid.core.R

class EditTextDialogFragment : DialogFragment() {

    private var dialogView : View? = null

    /**
     * The watcher replaces this on every change. It stays empty if the field is never edited or
     * the layout has no R.id.editText.
     */
    private var text : CharSequence = ""

    var message : CharSequence = ""
    var title : CharSequence = ""

    private var listener : ((dialog : DialogInterface, text: String) -> Unit)? = null

    fun getListener(): ((DialogInterface, String) -> Unit)? {
        return listener
    }
    fun setListener(listener: ((DialogInterface, String) -> Unit)?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // DialogFragment runs onCreateDialog before onCreateView, so dialogView is already set
        // when onCreateView returns it.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_edittext_row, null)

        // context!! throws if the fragment has no context when the dialog is built.
        val builder = AlertDialog.Builder(context!!).setView(dialogView)

        builder
            .setNullableMessage(message)
            .setNullableTitle(title)
            .setPositiveButton(R.string.ok_button_text) { di, _ ->
                listener?.invoke(di, text.toString())
            }
            .setNegativeButton(R.string.action_cancel) { di, _ ->
                di.dismiss()
            }

        return builder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return dialogView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Because of the ?. call, a layout without R.id.editText gets no watcher, and text keeps
        // its previous value.
        view.findViewById<EditText>(R.id.editText)?.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(txt: CharSequence, start: Int, before: Int, count: Int) {
                // txt is the full current content, not just the changed span, so this always holds
                // the whole entry.
                text = txt
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no stale view; the next onCreateDialog
        // inflates a new one.
        dialogView = null
        super.onDestroyView()
    }

}

/**
 * Returns the same builder for chaining; a null or empty message leaves any message unset.
 */
fun androidx.appcompat.app.AlertDialog.Builder.setNullableMessage(message: CharSequence?) =
    this.apply { if (message?.isNotEmpty() == true) setMessage(message) }

/**
 * Same as above for the title: a null or empty value leaves the builder's title unset.
 */
fun androidx.appcompat.app.AlertDialog.Builder.setNullableTitle(title: CharSequence?) =
    this.apply { if (title?.isNotEmpty() == true) setTitle(title) }
