/*
 * Binds one JQL field to a list of picked items and converts between that selection and an
 * expression clause in both directions. Pick options come from fieldOptionsSearcher, mapped
 * through itemsMapper. An existing clause is first checked by canUpdateFrom; createUpdaterFrom
 * then loads items for the clause's values through expressionValuesLoader and replaces
 * pickableSelection. createQueryElement turns the current selection back into a clause, asking
 * expressionValueKeyLoader for each pickable's value. pickableSelection is the only mutable state,
 * set by the updater, by clear, or from outside through the PickableEditing property.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.components

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.sequences.sequenceOf
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.asObservable
import net.obrino.jiraconnectandroid.core.xmlUi.picker.IPickable
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponentUpdateException
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterQueryElement
import net.obrino.jiraconnectandroid.issue.flatMapMaybeNullable
import net.obrino.jiraconnectandroid.issue.jql.clause.ExpressionClause
import net.obrino.jiraconnectandroid.issue.jql.clause.Operator
import net.obrino.jiraconnectandroid.issue.jql.clause.operand.FunctionOperand
import net.obrino.jiraconnectandroid.issue.jql.clause.operand.MultiValuesOperand
import net.obrino.jiraconnectandroid.issue.jql.clause.operand.Operand
import net.obrino.jiraconnectandroid.issue.jql.clause.operand.SingleValueOperand
import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData

class PickableFieldFilterComponent<T>(
    private val fieldReferenceData: FieldReferenceData,
    override val pickableTitle: String,
    override val maxPickableSelection: Int = Int.MAX_VALUE,
    pickableSelection : List<IPickable> = listOf(),
    override val pickableSelectionIsEmptyText: String = CoreApp.getString(R.string.issue_filter_pickable_field_empty_selection_text),
    private val fieldOptionsSearcher: (searchText: String, startAt: Int, range: Int) -> Observable<T>,
    private val expressionValuesLoader: ExpressionValuesLoader<T>,
    private val expressionValueKeyLoader: (IPickable) -> Single<String> = { Single.just(it.key) },
    private val itemsMapper: (T) -> IPickable?
): FilterComponent(),
    FilterComponent.PickableEditing {

    override var pickableSelection: List<IPickable> = pickableSelection

    // The id equals the field reference value, the same value that canUpdateFrom compares clause
    // fields against.
    override val id: String
        get() = fieldReferenceData.value

    override fun getPickableOptions(query: String, startAt: Int, range: Int) =
        fieldOptionsSearcher(query, startAt, range).flatMapMaybeNullable(itemsMapper)

    // All three conditions must hold: the clause names this field, its operand is not a function
    // call, and its operator is IN or EQUALS. Any other element type is rejected. blockingGet does
    // not wait, because the array source emits synchronously.
    override fun canUpdateFrom(queryElement: FilterQueryElement) =
        when(queryElement) {
            is FilterQueryElement.ExpressionClauseElement ->
                Observable.fromArray(
                    queryElement.expressionClause.field.value == fieldReferenceData.value,
                    queryElement.expressionClause.operand !is FunctionOperand,
                    queryElement.expressionClause.operator in sequenceOf(
                            Operator.IN,
                            Operator.EQUALS
                    )
                ).all { it }.blockingGet()
            else -> false }

    // Call this only after canUpdateFrom returns true. The cast and the operand check run when
    // this method is called, not on subscribe, so a wrong element throws at once. A multi-value
    // operand yields all its values; a single-value operand yields a one-element list.
    override fun createUpdaterFrom(queryElement: FilterQueryElement): Completable =
        (queryElement as FilterQueryElement.ExpressionClauseElement).let { element ->
            val values = when(val operand = element.expressionClause.operand) {
                is MultiValuesOperand -> operand.values.map { it.value }
                is SingleValueOperand -> listOf(operand.value)
                else -> throw RuntimeException("not valid clause ${element.expressionClause}")
            }

            expressionValuesLoader.loadItems(values).flatMapMaybeNullable(itemsMapper).toList()
                .doOnSuccess {
                    // Every requested value must come back as a pickable. On a count mismatch the
                    // exception is thrown before the assignment, so the previous selection stays.
                    if (it.size != values.size) {
                        throw FilterComponentUpdateException()
                    }
                    this.pickableSelection = it
                }
        }
            .ignoreElement()

    // One pickable gives field = key, several give field IN (keys), and none gives an empty Maybe,
    // so a cleared component adds no clause. For example, pickables with keys A and B become IN
    // with operand values A and B.
    override fun createQueryElement(): io.reactivex.Maybe<FilterQueryElement> {
        val x = when {
            pickableSelection.size == 1 ->
                Operator.EQUALS to expressionValueKeyLoader(pickableSelection.single()).map { SingleValueOperand(it) as Operand }
            pickableSelection.size > 1 ->
                Operator.IN to pickableSelection.asObservable().flatMapSingle(expressionValueKeyLoader).map { SingleValueOperand(it) }.toList().map { MultiValuesOperand(it) as Operand }
            else -> null
        }

        // Destructures the chosen operator and the pending operand, then wraps the result as an
        // ExpressionClauseElement for this field.
        return x?.let { (op, singleOperand) -> singleOperand.map<FilterQueryElement> {
                FilterQueryElement.ExpressionClauseElement(
                    ExpressionClause(
                        fieldReferenceData,
                        null,
                        op,
                        it
                    )
                )
            }.toMaybe()
        } ?: Maybe.empty()
    }

    // After clearing, createQueryElement emits nothing.
    override fun clear() {
        pickableSelection = emptyList()
    }

    // Resolves clause values back into items of type T when a selection is rebuilt.
    interface ExpressionValuesLoader<T> {
        /**
         * filter items for matching given expressionValues
         */
        fun loadItems(expressionValues: List<String>): Observable<T>
    }

    class FilterableExpressionValuesLoader<T>(
        private val allItemsLoader: () -> Observable<T>,
        private val comparablePropertyExtractor: (T) -> Sequence<String?>
    ): ExpressionValuesLoader<T> {
        /**
         * The values are copied so that matches can be consumed. An item passes if any of its
         * non-null properties equals a remaining value, ignoring case, and that value is then
         * removed, so each value admits at most one item. For example, values [bug, Task] against
         * items named Bug, Bug and task keep only the first Bug and task.
         */
        override fun loadItems(expressionValues: List<String>): Observable<T> =
            expressionValues.toMutableList().let { list ->
                allItemsLoader().filter { item ->
                    comparablePropertyExtractor(item).filterNotNull().any {
                        val index = list.indexOfFirst { option -> option.equals(it, true) }
                        when(index) {
                            -1 -> false
                            else -> {
                                // Removing the matched value stops a later duplicate item from
                                // passing on the same value.
                                list.removeAt(index)
                                true
                            }
                        }
                    }
                }
            }
    }
}
