/*
 * Feeds activity stream option strings to a picker list: it emits the repository's options once,
 * filters them by case-insensitive substring match and wraps each one as a selectable row.
 */
package net.obrino.shortcuts.create.factory.picker.activityStream

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.list.PickerListItem
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.Provider
import net.obrino.shortcuts.create.data.ActivityOptionsRepository

class ActivityStreamOptionsProvider @Inject constructor(
        private val activityOptionsRepository: ActivityOptionsRepository
) : Provider<String>() {

    /**
     * Lets up to 500 options be selected at once.
     */
    override var maxSelection: Int = 500

    /**
     * flowOf evaluates the repository call immediately, so the flow emits that single list and
     * then completes.
     */
    override suspend fun getItemsFlow() = flowOf(activityOptionsRepository.getActivityOptions())

    override fun isItemValid(query: String, it: String): Boolean {
        // Case is ignored, so the query "bug" matches "Bug".
        return it.contains(query, true)
    }

    /**
     * The option text is also the row id, so a toggle finds the equal string in _items and reports
     * it.
     */
    override suspend fun convertToGroup(item: String, selected: Boolean): Group {
        return PickerListItem(
                text = item,
                id = item,
                isSelected = selected, onSelectionChanged = { itemId, isSelected ->
            _items.first { it->it == itemId }.let { onSelectionChanged(it, isSelected) }
        }
        )
    }

}
