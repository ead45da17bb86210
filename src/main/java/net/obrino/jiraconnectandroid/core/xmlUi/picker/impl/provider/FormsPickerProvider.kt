/*
 * Loads the forms that can be chosen for an issue and shows them as a searchable picker list, with
 * optional "Recommended" and "Other Forms" sections. update reads from one of two interactor
 * sources, chosen by CoreApp.isApiToken, and turns each result into AvailableForms. It pushes
 * successes into a state flow and shows errors as a toast. getGroups combines that state with the
 * search query, so the list is rebuilt when either one changes, and it refreshes _items, which the
 * tap callbacks from convertToGroup search. issueKey must be set before update on the non-token
 * path, because reading an unset lateinit throws.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.compose.handleError
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.forms.FormsInteractor
import net.obrino.jiraconnectandroid.core.repository.forms.entity.AvailableForm
import net.obrino.jiraconnectandroid.core.repository.forms.entity.AvailableForms
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormTemplateIndexEntry
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.list.PickerListItem
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.HeaderListItem
import retrofit2.HttpException

class FormsPickerProvider @Inject constructor(
    private val formsInteractor: FormsInteractor,
) : Provider<AvailableForm>() {
    lateinit var issueKey: String
    var issueId: Int = 0
    var projectId: String = ""
    /**
     * Compared as a string with each entry's recommended request type ids, so the default "-1"
     * only matches an entry that lists that id.
     */
    var requestType: String = "-1"

    /**
     * Stays null until the first success, and getGroups turns null into an empty list.
     */
    private val _itemsFlow = MutableStateFlow<AvailableForms?>(null)

    override suspend fun update(force: Boolean) {
        LogUtilities.log("projectId = $projectId")
        val formsFlow = if (!CoreApp.isApiToken) {
            formsInteractor.getSelectableForms(issueKey, issueId, force)
        } else {
            // On the token path the recommended/other split is done here: an entry whose ids
            // include one with stringvalue "7" is recommended when requestType is "7".
            formsInteractor.getSelectableFormsApiToken(projectId, force).map { templateIndex ->
                when (templateIndex) {
                    is Result.Error -> templateIndex
                    is Result.Success -> {
                        val data = templateIndex.data
                        val isRecommended: (FormTemplateIndexEntry) -> Boolean =
                            { it.recommendedIssueRequestTypeIds.any { id -> id.stringvalue == requestType } }
                        // The two filters split the entries in their original order, and each
                        // entry lands in exactly one list.
                        val recommended = data.filter { isRecommended(it) }
                        val other = data.filterNot { isRecommended(it) }
                        Result.Success(
                            AvailableForms(
                                recommended = recommended.mapToAvailableForm(),
                                available = other.mapToAvailableForm()
                            )
                        )
                    }
                }
            }
        }
        // collect suspends until the source flow finishes, so update returns only after that.
        formsFlow.collect { forms ->
            // A 2xx HTTP error is only treated as success when no payload (Unit) is expected
            if (forms is Result.Error && (forms.error as? HttpException)?.code() in 200..299 && AvailableForms::class == Unit::class) {
                val success = Result.success(Unit as AvailableForms)
                LogUtilities.log("FormsPicker success. data=${success.data}")
                _itemsFlow.emit(success.data)
            }
            if (forms is Result.Success) {
                LogUtilities.log("FormsPicker success. data=${forms.data}")
                _itemsFlow.emit(forms.data)
            }
            forms.handleError { _, msg ->
                val message = msg ?: CoreApp.getString(R.string.error_message)
                CoreApp.showToastShort(message)
            }
        }
    }

    fun List<FormTemplateIndexEntry>.mapToAvailableForm(): List<AvailableForm> {
        return map { AvailableForm(it.id, it.name) }
    }

    override suspend fun getGroups(): Flow<List<Group>> {
        return combine(_itemsFlow, searchQuery) { all, query ->
            val recommendedItems = all?.recommended?.let { filterItems(it, query) }.orEmpty()
            val availableItems = all?.available?.let { filterItems(it, query) }.orEmpty()
            // Holds only the filtered items, so the tap callbacks can resolve only items that are
            // currently shown.
            _items = recommendedItems + availableItems
            LogUtilities.log("FormsPicker getGroups. all =$all recommendedItems=$recommendedItems, availableItems=$availableItems")
            val firstGroups = recommendedItems.map { convertToGroup(it, false) }.toMutableList()
            if (firstGroups.isNotEmpty()) firstGroups.add(0, HeaderListItem("Recommended"))
            val secondGroups = availableItems.map { convertToGroup(it, false) }.toMutableList()
            // The Other Forms header appears only when both sections have items, so a list with
            // only available forms has no header.
            if (recommendedItems.isNotEmpty() && availableItems.isNotEmpty()) secondGroups.add(0, HeaderListItem("Other Forms"))
            firstGroups + secondGroups
        }
    }

    private fun filterItems(items: List<AvailableForm>, query: String): List<AvailableForm> {
        // An empty query keeps every item. Otherwise an item is kept when its label contains the
        // query, ignoring case.
        return items.filter { query.isEmpty() || isItemValid(query, it) }
    }

    override fun isItemValid(query: String, it: AvailableForm): Boolean {
        return it.label.contains(query, ignoreCase = true)
    }

    override suspend fun convertToGroup(item: AvailableForm, selected: Boolean): Group {
        return PickerListItem(
            item.value.toString(),
            item.label,
            isSelected = selected,
            onSelectionChanged = { id, selected ->
                val it = _items.first { it.value.toString() == id }
                onSelectionChanged(it, selected)
            },
        )
    }
}
