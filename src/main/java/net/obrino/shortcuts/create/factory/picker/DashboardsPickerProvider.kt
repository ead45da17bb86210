/*
 * Supplies dashboards to a picker: getItemsFlow runs a refresh and then returns a state flow that
 * update fills from the repository's results. Search matches names without regard to case, and
 * each dashboard becomes a list row whose toggle passes the matching item to onSelectionChanged.
 */
package net.obrino.shortcuts.create.factory.picker

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.list.PickerListItem
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.Provider
import retrofit2.HttpException

class DashboardsPickerProvider @Inject constructor(
    private val dashboardsRepository: DashboardsRepository,
    val errorHandler: ErrorHandler
) : Provider<DashboardData>() {

    /**
     * Starts empty, so collectors see an empty list until a successful result is emitted.
     */
    private val _itemsFlow = MutableStateFlow<List<DashboardData>>(emptyList())

    override suspend fun getItemsFlow(): MutableStateFlow<List<DashboardData>> {
        // The refresh is awaited, so the flow is returned only after the repository flow has been
        // collected.
        update()
        return _itemsFlow
    }

    override suspend fun update(force: Boolean) {
        dashboardsRepository
            .getDashboards(force)
            .collect { result ->
                // A 2xx error only counts as success when the expected payload is Unit
                if (result is Result.Error) {
                    val code = (result.error as? HttpException)?.code()
                    if (code != null && code in 200..299 && List::class == Unit::class)
                        _itemsFlow.emit(Result.success(Unit as List<DashboardData>).data)
                }
                if (result is Result.Success)
                    // Each success replaces the whole list rather than adding to it.
                    _itemsFlow.emit(result.data)
                // Errors are reported unless they carry a 2xx HTTP code
                if (result is Result.Error) {
                    val code = (result.error as? HttpException)?.code()
                    // A non-HTTP error (null code) or a code such as 404 is reported, while 204 is
                    // not.
                    if (code == null || code !in 200..299)
                        result.error?.let { errorHandler.onThrowableSilently(it) }
                }
            }
    }

    override fun isItemValid(query: String, it: DashboardData) =
        it.name.contains(query, true)

    override suspend fun convertToGroup(item: DashboardData, selected: Boolean): Group =
        PickerListItem(
            id = item.id,
            text = item.name,
            isSelected = selected
        ) { id, isSelected ->
            onSelectionChanged(
                _items.first { it.id == id },
                isSelected
            )
        }

}
