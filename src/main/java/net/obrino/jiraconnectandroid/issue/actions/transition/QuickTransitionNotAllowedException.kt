/*
 * Unchecked exception that carries what the blocker resolver needs when a quick transition cannot
 * go ahead: issue, transition, project and raw field data.
 */
package net.obrino.jiraconnectandroid.issue.actions.transition

class QuickTransitionNotAllowedException(val issueKey: String,
                                         val transitionKey: String,
                                         val transitionFieldsInfoRaw: String,
                                         val projectId: String?,
                                         val issueFieldsRaw: String) : RuntimeException()
