/*
 * Shows a status name in a TextView and tints both the text and its background by the status
 * category's colour, with an undefined palette for any other value.
 */
package net.obrino.jiraconnectandroid.issue.system.view

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.fields.Status

class StatusViewAdapter {
    companion object {
        @JvmStatic
        fun setInto(textView: TextView, status: Status?) {
            textView.text = status?.name
            // Each branch yields a pair of background colour and text colour, which is
            // destructured here. A null status or a null category takes the else branch.
            val (backgroundColor, textColor) = when(status?.category?.color) {
                Status.Category.Color.Yellow ->
                    R.color.status_inProgress_background to
                    R.color.status_inProgress
                Status.Category.Color.Blue ->
                    R.color.status_todo_background to
                    R.color.status_todo
                Status.Category.Color.Green ->
                    R.color.status_done_background to
                    R.color.status_done
                else ->
                    R.color.status_undefined_background to
                    R.color.status_undefined
            }

            // The background's current drawable must be a GradientDrawable, because its fill is
            // recoloured in place here.
            val backgroundDrawable: GradientDrawable = textView.background.current as GradientDrawable
            backgroundDrawable.setColor(ContextCompat.getColor(textView.context, backgroundColor))
            textView.setTextColor(ContextCompat.getColor(textView.context, textColor))
        }
    }
}
