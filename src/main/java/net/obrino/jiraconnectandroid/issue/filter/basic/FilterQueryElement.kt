/*
 * Basic filter items, each wrapping either one expression clause or one sort option; priority()
 * gives expression elements 1 and sort elements 2.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic

import net.obrino.jiraconnectandroid.issue.jql.clause.ExpressionClause
import net.obrino.jiraconnectandroid.issue.jql.order.SortOption

sealed class FilterQueryElement {
    abstract fun priority() : Int

    class ExpressionClauseElement(val expressionClause: ExpressionClause) : FilterQueryElement() {
        override fun priority(): Int = 1
    }

    class SortOptionElement(val sortOption: SortOption) : FilterQueryElement() {
        override fun priority(): Int = 2
    }
}
