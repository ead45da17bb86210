/*
 * Summarises a version list in one TextView: a single version shows its own name, while several
 * versions show a formatted count.
 */
package net.obrino.jiraconnectandroid.issue.system.view

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.fields.Version

class VersionsViewAdapter {
    companion object {
        @JvmStatic
        fun setInto(textView: TextView, versions: List<Version>?) {
            // Null and empty lists both give a null label. For example, three versions format the
            // count 3 into the string resource. A null or empty label then hides the view.
            val versionsLabel: String? = when {
                versions == null ->
                    null
                versions.size == 1 ->
                    versions.first().name
                versions.size > 1 ->
                    textView.context.getString(R.string.issue_fixversions_display, versions.size)
                else ->
                    null
            }
            textView.text = versionsLabel
            textView.visibility = if(TextUtils.isEmpty(versionsLabel)) View.GONE else View.VISIBLE
        }
    }
}
