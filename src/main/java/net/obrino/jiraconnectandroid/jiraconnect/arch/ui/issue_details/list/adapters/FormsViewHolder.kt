/*
 * Holds a form row's view and creates its view binding once, at construction. A null view leaves
 * the binding null, so the adapter binds nothing.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters

import android.view.View
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseViewHolder
import net.obrino.jiraconnectandroid.jiraconnect.databinding.IssueDetailRowFormBinding

class FormsViewHolder(view:View?): BaseViewHolder(view) {

    val binding : IssueDetailRowFormBinding? = if(view != null) IssueDetailRowFormBinding.bind(
        view
    ) else null
}
