/*
 * Tests the JQL autocompletion of IssueFilterAdvanceInteractor, using the jqlTestReferences data
 * and a value repository that records every query it gets and answers Open, with highlight markup,
 * to each. suggest collects everything getSuggestions emits for a given text and cursor into one
 * list. The recorded queries show what a value lookup asked for. replaceInput gives the new text
 * paired with the cursor position after the inserted suggestion.
 */
package net.obrino.jiraconnectandroid.issue.filter

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import net.obrino.jiraconnectandroid.issue.core.FieldAutocompletion
import net.obrino.jiraconnectandroid.issue.core.FieldAutocompletionQuery
import net.obrino.jiraconnectandroid.issue.core.FieldAutocompletionRepository
import net.obrino.jiraconnectandroid.issue.core.JqlReferencesRepository
import net.obrino.jiraconnectandroid.issue.filter.advance.IssueFilterAdvanceInteractor
import net.obrino.jiraconnectandroid.issue.jql.jqlTestReferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Advanced filter: JQL autocompletion at the cursor, with server-side value lookups.
 */
class IssueFilterAdvanceInteractorTest {

    /**
     * Filled by the repository below; a test reads it to see whether a lookup was made and with
     * which field, value and predicate.
     */
    private val queries = mutableListOf<FieldAutocompletionQuery>()

    private val interactor = IssueFilterAdvanceInteractor(
        object : JqlReferencesRepository {
            override fun getJqlReferences() = Single.just(jqlTestReferences())
        },
        object : FieldAutocompletionRepository {
            override fun getAutocompleteSuggestions(query: FieldAutocompletionQuery): Observable<FieldAutocompletion> {
                queries += query
                // The answer does not depend on the query, so suggestion checks test only how the
                // answer is placed.
                return Observable.just(FieldAutocompletion("Open", "<b>Op</b>en"))
            }
        }
    )

    /**
     * getSuggestions may emit several lists; toList gathers them and flatten joins them. The
     * cursor defaults to the end of the text.
     */
    private fun suggest(jql: String, cursor: Int = jql.length) =
        interactor.getSuggestions(jql, cursor).toList().blockingGet().flatten()

    @Test
    fun completesFieldNamesAndReplacesTheTypedWord() {
        val suggestions = suggest("project = A AND sta")

        assertEquals(listOf("status"), suggestions.map { it.value })
        // 22 is the length of "project = A AND status", so the cursor lands right after the
        // completed word, which replaced the typed "sta".
        assertEquals("project = A AND status" to 22, suggestions.single().replaceInput())
    }

    @Test
    fun offersTheFieldsOperatorsAfterTheField() {
        // The operators listed for status in the reference data are offered in their given order.
        assertEquals(listOf("=", "!=", "in", "not in", "was", "changed"), suggest("status ").map { it.value })
        // Operators are matched by the typed prefix, so "no" leaves only "not in".
        assertEquals(listOf("not in"), suggest("status no").map { it.value })
    }

    @Test
    fun looksValuesUpOnTheServerWithTheTypedPrefix() {
        val suggestions = suggest("status = Op")

        assertEquals("status", queries.single().fieldName)
        assertEquals("Op", queries.single().fieldValue)
        // A plain value lookup sends an empty predicate name, not null.
        assertEquals("", queries.single().predicateName)
        assertEquals(listOf("Open"), suggestions.map { it.displayValue })
        // 13 is the length of "status = Open": the typed "Op" is replaced and the cursor moves to
        // the end.
        assertEquals("status = Open" to 13, suggestions.single().replaceInput())
    }

    @Test
    fun asksForHistoryPredicateValuesWithThePredicate() {
        suggest("status changed by ")

        assertEquals("by", queries.single().predicateName)
        // With nothing typed after the predicate, the value sent is null rather than an empty
        // string.
        assertEquals(null, queries.single().fieldValue)
    }

    @Test
    fun aHistoryValueListOpeningWithACommaEnds() {
        // off the test thread, so that an autocompleter that never ends fails the case instead of hanging it
        val jql = "status changed by (,"
        // subscribeOn moves the work to an io thread, so awaitTerminalEvent below can time out
        // while the test thread stays free.
        val observer = interactor.getSuggestions(jql, jql.length).subscribeOn(Schedulers.io()).test()

        // Passes only if the stream completes or errors within 5 seconds.
        assertTrue(observer.awaitTerminalEvent(5, TimeUnit.SECONDS))
        observer.assertNoErrors()
    }

    @Test
    fun offersKeywordsAfterAnExpressionAndSortOrdersAfterASortField() {
        assertEquals(listOf("AND", "OR", "ORDER BY"), suggest("status = Open ").map { it.value })
        // Sorted first, so the check does not depend on the order in which the two suggestions
        // arrive.
        assertEquals(listOf("ORDER BY", "OR"), suggest("status = Open or").map { it.value }.sortedDescending())
        assertEquals(listOf("ASC", "DESC"), suggest("status = Open ORDER BY created ").map { it.value })
        // After a comma, the next sort field is completed again, here pri to priority.
        assertEquals(listOf("priority"), suggest("status = Open ORDER BY created DESC, pri").map { it.value })
    }

    @Test
    fun onlyTheTextBeforeTheCursorCounts() {
        // A cursor of 3 lies right after "sta", so only that word is completed; the returned
        // cursor is 6, the end of "status", not the end of the text.
        val suggestions = suggest("sta = Open", cursor = 3)

        assertEquals(listOf("status"), suggestions.map { it.value })
        // the text after the cursor stays; it starts with a space, so none is added
        assertEquals("status = Open" to 6, suggestions.single().replaceInput())
    }
}
