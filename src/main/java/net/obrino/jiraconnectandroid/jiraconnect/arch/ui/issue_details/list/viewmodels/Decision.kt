/*
 * The two answers that ApprovalsViewModel's action callback can receive.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels

enum class Decision {
    Approve,
    Reject
}
