/*
 * Binds an approvals row in the issue details list: a pluralized count of pending approvals, two
 * view groups switched by the view model's flags, and approve and decline buttons. A button click
 * waits 500 ms, hides the answer group and then passes the matching Decision to the item's action
 * callback. isForViewType claims every position that holds an ApprovalsViewModel.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters

import android.view.View
import androidx.core.view.isVisible
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseDelegatedAdapter
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.ApprovalsViewModel
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.Decision
import net.obrino.jiraconnectandroid.jiraconnect.databinding.IssueDetailsRowApprovalsBinding

class ApprovalsDelegatedAdapter : BaseDelegatedAdapter<ApprovalsViewHolder, ApprovalsViewModel>() {

    override fun onBindViewHolder(view: View, item: ApprovalsViewModel, vh: ApprovalsViewHolder) {
        // Nothing is bound when the holder was built without a view, because its binding is then
        // null.
        vh.binding?.also { binding ->
            binding.counterText.resources.getQuantityString(
                R.plurals.approvals_pending_count,
                item.pendingApprovalsCounter,
                item.pendingApprovalsCounter.toString()
            )?.also {str ->
                vh.binding?.counterText?.text = str
            }

            // group2 shows only while a final decision is pending. group holds the answer buttons
            // and is hidden when the user cannot answer.
            binding.group2?.visibility = if (item.isFinalDecisionPending) View.VISIBLE else View.GONE
            binding.group?.visibility = if (!item.canAnswerApproval) View.GONE else View.VISIBLE

            binding.approve?.setOnClickListener {
                invokeActionWithDecision(binding, item, Decision.Approve)
            }
            binding.decline?.setOnClickListener {
                invokeActionWithDecision(binding, item, Decision.Reject)
            }

        }
    }

    /**
     * Listeners are replaced on each bind, so a recycled row reports only its current item's
     * decision. No decision is reported when the item's action is null.
     */
    private fun invokeActionWithDecision(binding : IssueDetailsRowApprovalsBinding, item : ApprovalsViewModel, decision: Decision) {
        // Hide the answer buttons shortly after the click, then report the decision
        binding.group.postDelayed({
            binding.group.isVisible = false

            item.action?.invoke(decision)
        }, 500)


    }

    override fun isForViewType(items: List<*>, position: Int): Boolean =
        items[position] is ApprovalsViewModel

    override fun onRecycled(holder: ApprovalsViewHolder) = Unit

    override fun createViewHolder(parent: View): ApprovalsViewHolder {
        return ApprovalsViewHolder(parent)
    }

    override fun getLayoutId() = R.layout.issue_details_row_approvals
}
