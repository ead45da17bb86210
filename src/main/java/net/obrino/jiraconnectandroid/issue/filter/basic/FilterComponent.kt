package net.obrino.jiraconnectandroid.issue.filter.basic

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import net.obrino.jiraconnectandroid.core.xmlUi.picker.IPickable

/**
 * One editable part of the basic filter. It reads its state from a query element of the parsed
 * JQL and writes it back as a query element. The nested interfaces are the ways a user edits it.
 */
abstract class FilterComponent {

    abstract val id: String

    abstract fun canUpdateFrom(queryElement: FilterQueryElement): Boolean

    abstract fun createUpdaterFrom(queryElement: FilterQueryElement): Completable

    /**
     * Empty when the component holds nothing that restricts the search.
     */
    abstract fun createQueryElement(): Maybe<FilterQueryElement>

    abstract fun clear()

    interface TypingEditing {
        var typedText: String?
    }

    interface PickableEditing {
        val pickableTitle: String
        val maxPickableSelection: Int
        var pickableSelection: List<IPickable>
        val pickableSelectionIsEmptyText: String

        fun getPickableOptions(query: String, startAt: Int, range: Int): Observable<IPickable>
    }

    interface ToggleableEditing<T : Enum<T>> {
        var toggleableSelection: T
        val toggleableOptionsEnum: Class<T>

        /**
         * Moves the selection to the next option of the enum, after the last back to the first.
         */
        fun toggle() {
            val options = toggleableOptionsEnum.enumConstants!!
            toggleableSelection = options[(toggleableSelection.ordinal + 1) % options.size]
        }
    }
}
