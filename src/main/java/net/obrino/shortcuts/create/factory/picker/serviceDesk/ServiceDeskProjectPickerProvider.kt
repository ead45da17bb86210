/*
 * Adapts the service desk repository to the generic picker. The item list comes straight from the
 * repository's flow, and refreshes are passed to the repository with the force flag unchanged.
 * Items match a query by name or key, and each becomes a text row keyed by the string form of its
 * id. That row's selection callback maps the id back to the entry in the inherited _items.
 */
package net.obrino.shortcuts.create.factory.picker.serviceDesk

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.ServiceDeskRepository
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.ServiceDeskItemModel
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.list.PickerListItem
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.Provider

class ServiceDeskProjectPickerProvider @Inject constructor(private val repository: ServiceDeskRepository):
    Provider<ServiceDeskItemModel>() {
    override suspend fun getItemsFlow(): Flow<List<ServiceDeskItemModel>> {
        return repository.getServiceDeskList()
    }

    override suspend fun update(force: Boolean) {
        repository.update(force)
    }

    override fun isItemValid(
        query: String,
        it: ServiceDeskItemModel
    ): Boolean {
        // Both fields are nullable, and == true turns the null from ?. into false. An item whose
        // name and key are both null therefore never matches.
        return it.name?.contains(query, ignoreCase = true) == true ||
                it.key?.contains(query, ignoreCase = true) == true
    }

    override suspend fun convertToGroup(
        item: ServiceDeskItemModel,
        selected: Boolean
    ): Group {
        // A missing name shows as empty text. The callback receives the row's id string, so the
        // lookup compares stringvalue, and first throws if no current item has that id.
        return PickerListItem(
            id = item.id.stringvalue,
            text = item.name?: "",
            isSelected = selected
        ) { id, isSelected ->
            onSelectionChanged(_items.first { it.id.stringvalue == id }, isSelected)
        }
    }
}
