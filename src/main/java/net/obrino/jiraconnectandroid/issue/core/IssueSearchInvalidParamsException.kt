/*
 * Runtime exception for issue searches whose parameters are invalid; its message may be null.
 */
package net.obrino.jiraconnectandroid.issue.core

class IssueSearchInvalidParamsException(message: String?) : RuntimeException(message)
