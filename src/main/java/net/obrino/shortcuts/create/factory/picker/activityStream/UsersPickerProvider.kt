/*
 * Supplies users to a picker: each update searches the repository with the current query, and
 * UsersCollector pushes the results into a state flow. The picker reads that flow and turns each
 * user into a selectable list item.
 */
package net.obrino.shortcuts.create.factory.picker.activityStream

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import net.obrino.jiraconnectandroid.core.repository.user.UsersRepository
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfo
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.list.PickerListItem
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.Provider

class UsersPickerProvider @Inject constructor(
    private val repository: UsersRepository
) : Provider<UserInfo>() {

    /**
     * Internal so that UsersCollector can write to it; it starts empty until a search succeeds.
     */
    internal val _itemsFlow = MutableStateFlow<List<UserInfo>>(emptyList())

    /**
     * Runs an update before handing back the flow, so each call triggers a fresh search.
     */
    override suspend fun getItemsFlow(): Flow<List<UserInfo>> = _itemsFlow.also { update() }

    override suspend fun update(force: Boolean) {
        repository.searchUsers(searchQuery.value).collect(UsersCollector(this))
    }

    override suspend fun changeQuery(query: String) {
        super.changeQuery(query)
        update()
    }

    override suspend fun convertToGroup(
        item: UserInfo,
        isSelected: Boolean
    ): Group {
        return PickerListItem(
            id = item.accountId,
            text = item.displayName,
            imageUrl = item.avatarUrls?.iconUrl,
            isSelected = isSelected,
            onSelectionChanged = { itemId, isSelected ->
                _items.first { it.accountId == itemId }.let { onSelectionChanged(it, isSelected) }
            }
        )
    }

    override fun isItemValid(query: String, item: UserInfo): Boolean {
        val matchesName = item.displayName.contains(query, ignoreCase = true)
        // A user with no email matches only by name; for example, the query "ann" matches the
        // display name "Joanna".
        val matchesEmail = item.emailAddress?.contains(query, ignoreCase = true) == true
        return matchesName || matchesEmail
    }

}
