/*
 * Supplies service desk queues to a generic picker. getItemsFlow first runs update, which collects
 * the repository's queue flow for the current sId and projectKey and pushes each successful list
 * into a state flow that it then returns. sId and projectKey must be set before the flow is
 * requested, because update reads them on every call. Queues match a query by name or JQL,
 * ignoring case, and each becomes a list row whose selection callback finds the matching entry in
 * the inherited _items.
 */
package net.obrino.shortcuts.create.factory.picker.serviceDesk

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.ServiceDeskRepository
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.Queue
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.Provider
import net.obrino.shortcuts.create.list.ServiceDeskQueueListItem
import retrofit2.HttpException

class SdQueuePickerProvider @Inject constructor(private val repository: ServiceDeskRepository) :
    Provider<Queue>() {
    /**
     * Starts empty, so collectors see an empty list until the first successful result. As a state
     * flow, it replays only the latest list.
     */
    private val _itemsFlow = MutableStateFlow<List<Queue>>(emptyList())
    var sId: Int = -1
    var projectKey: String = ""
    override suspend fun getItemsFlow(): Flow<List<Queue>> {
        // Runs update before returning, so this call stays suspended for as long as the repository
        // flow is being collected.
        update()
        return _itemsFlow
    }

    override suspend fun update(force: Boolean) {
        repository.getServiceDeskQueues(sId, projectKey).collect {
            if (it is Result.Error) {
                // An error with a 2xx status stands for an empty body only when Unit is expected
                val code = (it.error as? HttpException)?.code()
                if (code != null && code in 200..299 && List::class.java == Unit::class.java) {
                    _itemsFlow.emit(Result.success(Unit as List<Queue>).data)
                }
            }
            // Each success replaces the whole list. Errors add nothing here, so the earlier list
            // stays in place.
            if (it is Result.Success) {
                _itemsFlow.emit(it.data)
            }
        }
    }

    override fun isItemValid(query: String, it: Queue): Boolean {
        // This is a substring match on either field, so an empty query matches every queue.
        return it.name.contains(query, ignoreCase = true) || it.jql.contains(query, ignoreCase = true)
    }

    /**
     * The row hands back the Queue object. first picks the equal entry in _items and throws if no
     * such entry is there.
     */
    override suspend fun convertToGroup(item: Queue, selected: Boolean): Group {
        return ServiceDeskQueueListItem(item, selected) { queue, isSelected ->
            onSelectionChanged(_items.first { it == queue }, isSelected)
        }
    }
}
