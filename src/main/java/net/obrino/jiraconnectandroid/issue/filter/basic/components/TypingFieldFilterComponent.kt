/*
 * Binds a free-text input to a LIKE clause, converting in both directions between typedText and an
 * expression clause element. canUpdateFrom accepts only expression clauses whose field value is
 * "text" and whose operator is LIKE. The updater copies the clause's single operand value into
 * typedText. createQueryElement builds the reverse clause, using typingFieldReferenceData as the
 * field.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.components

import io.reactivex.Completable
import io.reactivex.Maybe
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterQueryElement
import net.obrino.jiraconnectandroid.issue.jql.clause.ExpressionClause
import net.obrino.jiraconnectandroid.issue.jql.clause.Operator
import net.obrino.jiraconnectandroid.issue.jql.clause.operand.SingleValueOperand
import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData

class TypingFieldFilterComponent(
        override val id: String,
        override var typedText: String? = null,

        private val typingFieldReferenceData: FieldReferenceData
): FilterComponent(), FilterComponent.TypingEditing {
    /**
     * Any other kind of element fails the safe cast, gives null and falls back to false.
     */
    override fun canUpdateFrom(queryElement: FilterQueryElement): Boolean = (queryElement as? FilterQueryElement.ExpressionClauseElement)?.expressionClause?.let {
        it.field.value == "text" && it.operator in sequenceOf(Operator.LIKE)
    } ?: false

    override fun createUpdaterFrom(queryElement: FilterQueryElement): Completable {
        val element = queryElement as FilterQueryElement.ExpressionClauseElement
        return Completable.fromAction {
            val expressionClauseUpdater = element.expressionClause
            // The cast assumes a single-value operand; any other operand throws when the
            // Completable runs, not when it is created.
            typedText = (expressionClauseUpdater.operand as SingleValueOperand).value
        }
    }

    override fun createQueryElement(): Maybe<FilterQueryElement> =
            Maybe.fromCallable<FilterQueryElement> {
                // When asNotEmpty returns null, the callable returns null, so the Maybe completes
                // empty and no clause is emitted.
                typedText.asNotEmpty()?.let {
                    FilterQueryElement.ExpressionClauseElement(ExpressionClause(typingFieldReferenceData, null, Operator.LIKE, SingleValueOperand(it)))
                }
            }

    override fun clear() {
        typedText = null
    }
}
