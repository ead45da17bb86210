/*
 * Parses JQL with QueryParser against the test reference data and checks the printed form, the
 * clause tree, history predicates and what happens on bad input. Printing normalises the query:
 * values are quoted, keywords upper-cased, and a sort order is printed only when one was given.
 * Text it cannot read gives a null where clause rather than an exception.
 */
package net.obrino.jiraconnectandroid.issue.jql

import net.obrino.jiraconnectandroid.issue.jql.clause.AndClause
import net.obrino.jiraconnectandroid.issue.jql.clause.HistoryClause
import net.obrino.jiraconnectandroid.issue.jql.clause.HistoryPredicate
import net.obrino.jiraconnectandroid.issue.jql.clause.Operator
import net.obrino.jiraconnectandroid.issue.jql.order.SortOrder
import net.obrino.jiraconnectandroid.issue.jql.parser.QueryParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class QueryParserTest {

    private val parser = QueryParser(jqlTestReferences())

    @Test
    fun parsesAndPrintsPrecedenceNegationListsAndSortOrder() {
        // Mixes lower-case keywords, a nested OR inside AND, NOT and a list, to check precedence
        // and normalised output together.
        val query = parser.parse("status = Open and (project in (A, B) or not priority = High) order by priority desc, created")

        assertEquals(
            "status = \"Open\" AND (project in (\"A\", \"B\") OR NOT priority = \"High\") ORDER BY priority DESC, created",
            query.toString()
        )
        assertTrue(query.whereClause is AndClause)
        assertEquals(SortOrder.DESC, query.orderByClause.options[0].sortOrder)
        // created has no explicit direction, so its sort order is null rather than a default.
        assertNull(query.orderByClause.options[1].sortOrder)
    }

    @Test
    fun readsMultiWordOperatorsQuotedFieldsAndHistoryPredicates() {
        val notIn = parser.parse("\"Story Points\" not in (1, 2)")
        // Quoted field names survive, and list numbers are printed quoted.
        assertEquals("\"Story Points\" not in (\"1\", \"2\")", notIn.toString())

        val history = parser.parse("status changed by admin after \"2020-01-01\"").whereClause as HistoryClause
        assertEquals(Operator.CHANGED, history.operator)
        // Predicates keep their order of appearance in the text.
        assertEquals(listOf(HistoryPredicate.BY, HistoryPredicate.AFTER), history.predicates.map { it.first })
    }

    @Test
    fun unknownFieldOrBrokenSyntaxGivesNoWhereClause() {
        // nosuchfield is not in the reference data.
        assertNull(parser.parse("nosuchfield = 1").whereClause)
        // Two expressions without a joining keyword are not read.
        assertNull(parser.parse("status = Open status = Closed").whereClause)
        assertNull(parser.parse("status =").whereClause)
        // An empty query prints as an empty string.
        assertEquals("", parser.parse("").toString())
    }
}
