/*
 * Describes only IssueSearchInvalidParamsException, by its message (which may itself be null); any
 * other throwable yields null.
 */
package net.obrino.jiraconnectandroid.issue.core.errors

import net.obrino.jiraconnectandroid.core.errors.ErrorDescriber
import net.obrino.jiraconnectandroid.issue.core.IssueSearchInvalidParamsException

class IssueCoreErrorsDescriber : ErrorDescriber {

    override fun describe(throwable: Throwable): String? = when (throwable) {
        is IssueSearchInvalidParamsException -> throwable.message
        else                                 -> null
    }
}
