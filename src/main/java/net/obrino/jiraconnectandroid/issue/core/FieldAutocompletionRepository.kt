/*
 * Declares the source of autocomplete suggestions, which are emitted one by one for a query.
 */
package net.obrino.jiraconnectandroid.issue.core

import io.reactivex.Observable

interface FieldAutocompletionRepository {
    fun getAutocompleteSuggestions(query: FieldAutocompletionQuery): Observable<FieldAutocompletion>
}
