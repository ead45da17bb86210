/*
 * Holds one parsed service desk approval: its identifier, whether it can be answered, the final
 * decision text and the count of pending approvers.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.model

import net.obrino.jiraconnectandroid.core.entity.Identifier

data class ServiceDeskApproval(
        val id: Identifier,
        val canAnswerApproval: Boolean,
        val finalDecision: String,
        val pendingApprovalsCount: Int
)
