/*
 * Holds the pending approval count and the answer permission flags for a list row, plus an
 * optional callback that receives the chosen Decision.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels

class ApprovalsViewModel(
    val pendingApprovalsCounter: Int,
    val canAnswerApproval: Boolean,
    val isFinalDecisionPending: Boolean,
    val action: ((Decision) -> Unit?)? = null
) : IViewModel() {

    override fun isPickEnabled(): Boolean = false
}
