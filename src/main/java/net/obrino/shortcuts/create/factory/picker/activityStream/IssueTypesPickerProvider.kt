/*
 * Supplies issue types to a picker: fetching from the repository fills a state flow, which
 * consumers observe sorted by name, and fetch errors go silently to the error handler unless they
 * are HTTP errors with a 2xx code. Items are filtered by case-insensitive name match and shown as
 * selectable list rows.
 */
package net.obrino.shortcuts.create.factory.picker.activityStream

import com.xwray.groupie.Group

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.issue.type.IssueTypeRepository
import net.obrino.jiraconnectandroid.core.repository.issue.type.entity.IssueType
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.list.PickerListItem
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.Provider

import retrofit2.HttpException

class IssueTypesPickerProvider @Inject constructor(
    private val issueTypeRepository: IssueTypeRepository,
    private val errorHandler: ErrorHandler
) : Provider<IssueType>() {

    /**
     * Starts empty, so collectors see an empty list until the first successful result.
     */
    private val _itemsFlow: MutableStateFlow<List<IssueType>> = MutableStateFlow(emptyList())

    override suspend fun getItemsFlow(): Flow<List<IssueType>> {
        // Fetches first, so this call waits until the repository flow finishes collecting.
        update()
        return _itemsFlow.map { list ->
            list.sortedBy { it.name }
        }
    }

    override suspend fun update(force: Boolean) {
        issueTypeRepository.getIssueTypes(forceUpdate = force).collect { result ->
            if (result is Result.Success) _itemsFlow.emit(result.data)
            if (result is Result.Error) {
                // HTTP errors with a 2xx status code are not reported
                val statusCode = (result.error as? HttpException)?.code()
                // Non-HTTP errors have a null status and are reported; for example, a 404 is
                // reported but a 204 is not.
                if (statusCode == null || statusCode !in 200..299) result.error?.let { throwable ->
                    errorHandler.onThrowableSilently(throwable)
                }
            }
        }
    }

    override fun isItemValid(query: String, it: IssueType): Boolean {
        return it.name.contains(query, ignoreCase = true)
    }

    override suspend fun convertToGroup(item: IssueType, selected: Boolean): Group {
        // On selection the item is looked up in _items by id; first throws if no item matches.
        return PickerListItem(
            item.id,
            item.name,
            item.iconUrl,
            isSelected = selected,
            onSelectionChanged = { id, check ->
                onSelectionChanged(_items.first { it.id == id }, check)
            }
        )
    }
}
