/*
 * Maps an issue status's category key to a drawable and returns that drawable's resource name
 * rather than its numeric id.
 */
package net.obrino.jiraconnectandroid.issue.system.view

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.fields.Status

class StatusIconAdapter {
    companion object {
        @JvmStatic
        fun mapStatusCategoryDrawable(status: Status?): String {
                // A null status, a null category or an unknown key all fall back to the
                // unspecified icon.
                val drawableId = when(status?.category?.key) {
                    "new" -> R.drawable.status_to_do
                    "done" -> R.drawable.sstatus_done
                    "indeterminate" -> R.drawable.status_in_progress
                    else -> R.drawable.status_unspecified
                }

            return CoreApp.context.resources.getResourceName(drawableId)
        }
    }
}
