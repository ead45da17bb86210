/*
 * Wraps an approvals row view and creates its view binding once, at construction. With a null view
 * the binding stays null, and the adapter binds nothing.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters

import android.view.View
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseViewHolder
import net.obrino.jiraconnectandroid.jiraconnect.databinding.IssueDetailsRowApprovalsBinding

class ApprovalsViewHolder(view:View?): BaseViewHolder(view) {

    val binding : IssueDetailsRowApprovalsBinding? = if(view != null) IssueDetailsRowApprovalsBinding.bind(
        view
    ) else null
}
