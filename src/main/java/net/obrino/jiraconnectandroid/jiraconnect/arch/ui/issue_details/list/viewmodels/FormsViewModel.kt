/*
 * Builds a list row for one form entry and opens the form screen when the row is tapped. Its
 * display fields are computed once, at construction, from the FormIndexEntry using the predicates
 * in FormsViewModelKt. A tap from an Activity starts the screen for a result, with the issue and
 * form ids as extras.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormIndexEntry
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormStateData
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant

class FormsViewModel(
    private val formEntry: FormIndexEntry,
    val issueKey: String,
    val issueId: Int,
    val projectId: String?
) : IViewModel(),
    Clickable {

    /**
     * Falls back to "Form" when the entry has no name.
     */
    val name: String = formEntry.name ?: "Form"
    /**
     * Null when the entry has no status; the status is visible when the form is locked or
     * submitted, or when it is external.
     */
    val status: StatusContainer? = formEntry.status?.let { state ->
        StatusContainer(state, hasVisibleStatus(formEntry) || isExternal(formEntry))
    }
    val flagged = isInternal(formEntry)
    /**
     * Locked or submitted forms get the short name, others the full name; for example, an internal
     * form that is neither locked nor submitted gets fullName with isVisible true.
     */
    val visibility: VisibilityContainer? = formEntry.visibility?.let { visibility ->
        VisibilityContainer(
            if (hasVisibleStatus(formEntry)) visibility.shortName else visibility.fullName,
            visibility,
            isInternal(formEntry)
        )
    }

    override fun onClick(context: Context) {
        // Other contexts do nothing, because startActivityForResult needs an Activity.
        if (context is Activity) {
            Intent(context, Class.forName("com.fenbenia.adfkit.details.FormsActivity"))
                .apply {
                    putExtra("issueKey", issueKey)
                    putExtra("issueId", issueId)
                    putExtra("formId", formEntry.id.stringvalue)
                    putExtra("projectId", projectId)
                }
                .also {
                    // request code 5 identifies the form screen result
                    context.startActivityForResult(it, JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE)
                }
        }
    }

    override fun isPickEnabled(): Boolean = false

    data class StatusContainer(
        val value: FormStateData.Status,
        val isVisible: Boolean
    )

    data class VisibilityContainer(
        val strValue: String,
        val type: FormStateData.Visibility,
        val isVisible: Boolean
    )
}
