/*
 * Confirmation dialog: the title, message and three optional callbacks are set through accessors
 * before display, then onCreateDialog wires them into an AlertDialog. OK invokes the confirmation
 * callback, and Cancel invokes the cancel callback and then dismisses. A null or empty title or
 * message is skipped.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import net.obrino.jiraconnectandroid.core.R

class ConfirmationDialogFragment : DialogFragment() {

    /**
     * These are held only in memory, not in arguments, and are read when onCreateDialog runs, so
     * set them before showing.
     */
    private var title : CharSequence? = null
    private var message : CharSequence? = null

    fun getTitle(): CharSequence? {
        return title
    }
    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    fun getMessage(): CharSequence? {
        return message
    }
    fun setMessage(message: CharSequence?) {
        this.message = message
    }

    /**
     * Each callback receives the DialogInterface of the shown dialog; if it is null, that button
     * does nothing extra.
     */
    private var confirmationListener : ((dialig : DialogInterface) -> Unit)? = null
    private var cancelListener : ((dialig : DialogInterface) -> Unit)? = null
    private var dismissListener : ((dialig : DialogInterface) -> Unit)? = null

    fun getConfirmationListener(): ((DialogInterface) -> Unit)? {
        return confirmationListener
    }
    fun setConfirmationListener(confirmationListener: ((DialogInterface) -> Unit)?) {
        this.confirmationListener = confirmationListener
    }

    fun getCancelListener(): ((DialogInterface) -> Unit)? {
        return cancelListener
    }
    fun setCancelListener(cancelListener: ((DialogInterface) -> Unit)?) {
        this.cancelListener = cancelListener
    }

    fun getDismissListener(): ((DialogInterface) -> Unit)? {
        return dismissListener
    }
    fun setDismissListener(dismissListener: ((DialogInterface) -> Unit)?) {
        this.dismissListener = dismissListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // requireContext throws IllegalStateException if the fragment is not attached.
        val builder = AlertDialog.Builder(requireContext())

        builder
            .setNullableMessage(message)
            .setNullableTitle(title)
            .setPositiveButton(R.string.ok_button_text) { di, _ ->
                confirmationListener?.invoke(di)
            }
            .setNegativeButton(R.string.action_cancel) { di, _ ->
                cancelListener?.invoke(di)
                // This dismisses only after the cancel callback has returned.
                di.dismiss()
            }
            .setOnDismissListener {
                dismissListener?.invoke(it)
            }

        return builder.create()
    }

    /**
     * Visible carries a message string, and Dismissed is a singleton with no data.
     */
    sealed class State {
        data class Visible(val message : String) : State()
        object Dismissed : State()
    }
}
