/*
 * Routes an action that has no fragment, and throws IssueActionRedirectionNotFound when it cannot
 * handle that action.
 */
package net.obrino.jiraconnectandroid.issue.actions

interface IssueActionRedirection {

  class IssueActionRedirectionNotFound(issueAction: IssueAction) : RuntimeException("No navigation found for $issueAction")

  @Throws(IssueActionRedirectionNotFound::class)
  fun redirectActionExecution(host: IssueActionHost, issueKey: String, issueAction: IssueAction)

}
