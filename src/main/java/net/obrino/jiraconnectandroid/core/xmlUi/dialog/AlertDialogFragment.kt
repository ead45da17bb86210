/*
 * Informational alert dialog built from its mutable title and message, with a single OK button
 * that dismisses it. An empty title or message is left out by the builder extensions.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import net.obrino.jiraconnectandroid.core.R

class AlertDialogFragment : DialogFragment() {

    /**
     * These are plain fields, not fragment arguments, so a recreated fragment starts again with an
     * empty title and message.
     */
    var message : CharSequence = ""
    var title : CharSequence = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // context!! throws if the fragment has no context when the dialog is built.
        val builder = AlertDialog.Builder(context!!)

        builder.setNullableMessage(message)
        builder
            .setNullableTitle(title)
            .setPositiveButton(R.string.ok_button_text) { di, _ ->
                di.dismiss()
            }

        return builder.create()
    }

    sealed class State {
        data class Visible(val message : String) : State()
        object Dismissed : State()
    }
}
