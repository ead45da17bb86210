/*
 * A module-internal source whose Maybe gives callers at most one string, or an empty completion.
 */
package net.obrino.jiraconnectandroid.filter.core.data

import io.reactivex.Maybe

internal interface RunningIssueAppApi {
    fun getRunningIssuesAsJql(): Maybe<String>
}
