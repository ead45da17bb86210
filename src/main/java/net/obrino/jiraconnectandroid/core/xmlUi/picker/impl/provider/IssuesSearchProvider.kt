/*
 * Supplies issue items to a picker by asking the repository for issues that match the current
 * search query, and pushing each successful result into one state flow. getItemsFlow runs a load
 * before handing out that flow. Changing the query stores it through the base class and then
 * reloads. The repository already filters the results, so every issue passes validation. A click
 * on a row is mapped back to an issue by its key.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssuesSearchRepository
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueData
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.list.PickerListItem
import retrofit2.HttpException

class IssuesSearchProvider @Inject constructor(
    private val latestIssuesSearchRepository: IssuesSearchRepository,
) : Provider<IssueData>() {

    /**
     * Starts empty and is replaced as a whole on each successful load.
     */
    private val _itemsFlow: MutableStateFlow<List<IssueData>> =
        MutableStateFlow(listOf())

    override suspend fun getItemsFlow(): MutableStateFlow<List<IssueData>> {
        // Loads before returning, so the first collector sees fetched data.
        update()
        return _itemsFlow
    }

    /**
     * force is ignored here: every call queries the repository with the current searchQuery value.
     */
    override suspend fun update(force: Boolean) {
        latestIssuesSearchRepository.getLatestIssues(searchQuery.value)
            .collect {
                when (it) {
                    is Result.Error -> {
                        if ((it.error as? HttpException)?.code() in 200..299 && List::class.java == Unit::class.java) {
                            _itemsFlow.emit(Result.success(Unit as List<IssueData>).data)
                        }
                    }

                    is Result.Success -> {
                        _itemsFlow.emit(it.data)
                    }
                }
            }
    }

    // all returned items are fitting the search query
    override fun isItemValid(query: String, it: IssueData): Boolean {
        return true
    }

    override suspend fun changeQuery(query: String) {
        // The base class must store the query first so that update reads the new value.
        super.changeQuery(query)
        update()
    }

    override suspend fun convertToGroup(item: IssueData, selected: Boolean): Group {
        // A null summary still leaves a trailing space: key "ABC-1" gives "ABC-1 ".
        return PickerListItem(
            id = item.key,
            text = "${item.key} ${item.summary ?: ""}",
            imageUrl = item.imageUrl,
            isSelected = selected
        ) { selectedItemId, becameSelected ->
            onSelectionChanged(_items.first { it.key == selectedItemId }, becameSelected)
        }
    }


}
