package net.obrino.shortcuts.create.factory.picker.activityStream

import androidx.annotation.StringRes
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamConfig
import net.obrino.jiraconnectandroid.core.repository.activity.entity.IssueTypesFilter
import net.obrino.jiraconnectandroid.core.repository.activity.entity.IssuesFilter
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ProjectsFilter
import net.obrino.jiraconnectandroid.core.repository.activity.entity.UsersFilter
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.IssuesSearchProvider
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.ProjectsProvider
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.Provider
import net.obrino.shortcuts.R
import net.obrino.shortcuts.create.list.CenteredHeaderListItem
import net.obrino.shortcuts.create.list.ConfigSelectionListItem

class ActivityStreamConfigPickerProvider @Inject constructor(
    val resourceManager: ResourceManager,
    private val issuesSearchProvider: IssuesSearchProvider,
    private val projectsProvider: ProjectsProvider,
    private val usersPickerProvider: UsersPickerProvider,
    private val activityStreamOptionsProvider: ActivityStreamOptionsProvider,
    private val issueTypesPickerProvider: IssueTypesPickerProvider
) : Provider<ActivityStreamConfig>() {

    /**
     * Set when an overview row is clicked, and used only while the step is 2.
     */
    private var activeSecondStepProvider: Provider<*>? = null

    private val _config = MutableStateFlow(ActivityStreamConfig())

    // 0 - config overview, 1 - transition between pages, 2 - active second step provider
    private val _step = MutableStateFlow(0)

    override var maxSelection: Int = 500

    override val title: Flow<String?> = _step.flatMapLatest { step ->
        when (step) {
            0 -> super.title
            1 -> super.title
            // Falls back to this provider's own title when no sub-provider is active.
            2 -> activeSecondStepProvider?.title ?: super.title
            else -> throw IllegalArgumentException("Two speps items provider failure, no step $step is supported")
        }
    }

    private fun initData() {
        initInternalProvider(issuesSearchProvider, R.string.issues)
        initInternalProvider(projectsProvider, R.string.projects)
        initInternalProvider(usersPickerProvider, R.string.users)
        initInternalProvider(activityStreamOptionsProvider, R.string.activity)
        initInternalProvider(issueTypesPickerProvider, R.string.issue_type)
    }

    /**
     * The sub-provider titles and limits are set, and result collectors are launched, before
     * groups are returned.
     */
    override suspend fun getGroups(): Flow<List<Group>> {
        initData()
        subscribeForResults()

        return _step.flatMapLatest { step ->
            when (step) {
                0 -> getConfigGroups()
                1 -> flowOf(emptyList())
                // With no active sub-provider this emits nothing.
                2 -> activeSecondStepProvider?.getGroups() ?: emptyFlow()
                else -> throw IllegalArgumentException("Two speps items provider failure, no step $step is supported")
            }
        }
    }

    private fun subscribeForResults() {
        subscribeForResultFromProvider(issuesSearchProvider) { set ->
            _config.emit(
                _config.value.copy(
                    issues = set.map {
                        IssuesFilter(
                            key = it.key,
                            summaryText = it.summary,
                            img = it.imageUrl
                        )
                    }
                )
            )
        }
        subscribeForResultFromProvider(projectsProvider) { set ->
            _config.emit(
                _config.value.copy(
                    projects = set.map {
                        ProjectsFilter(
                            it.avatarUrls,
                            it.id,
                            it.key,
                            it.name,
                            it.projectKeys,
                            it.projectTypeKey
                        )
                    }
                )
            )
        }
        subscribeForResultFromProvider(usersPickerProvider) { set ->
            _config.emit(
                _config.value.copy(
                    users = set.map {
                        // A missing email becomes an empty string.
                        UsersFilter(
                            it.accountId,
                            it.emailAddress ?: "",
                            it.avatarUrls,
                            it.displayName
                        )
                    }
                )
            )
        }
        subscribeForResultFromProvider(activityStreamOptionsProvider) { set ->
            _config.emit(
                _config.value.copy(
                    activities = set.toList()
                )
            )
        }
        subscribeForResultFromProvider(issueTypesPickerProvider) { set ->
            _config.emit(
                _config.value.copy(
                    issueTypes = set.groupBy { it.name }.values.map {
                        // groupBy never yields an empty group, so minByOrNull always finds an
                        // item. Issue types sharing a name collapse into the one with the lowest
                        // id, e.g. two "Bug" types with ids 10 and 3 keep only id 3.
                        with(it.minByOrNull { it.id }!!) {
                            IssueTypesFilter(hierarchyLevel, id, name, isSubtask, iconUrl)
                        }
                    }
                )
            )
        }
    }

    /**
     * Each emission from the sub-provider is one finished selection. Its selection is set back
     * from the emitted set so it shows again when that page is reopened. The set is merged into
     * the config, search is closed, the done flag is reset, and the picker returns to the
     * overview.
     */
    private fun <T : Any> subscribeForResultFromProvider(
        provider: Provider<T>,
        mapAction: suspend (Set<T>) -> Unit
    ) {
        pickerScope.launch {
            provider.selectedItems
                .collect {
                    provider.selection = it.toList()

                    mapAction.invoke(it)

                    searchStateClose.emit(Unit)
                    // The done flag is reset so the next confirm on this sub-provider counts as a
                    // new selection.
                    provider.setDoneSelected(false)

                    returnToFirstPage()
                }
        }
    }


    override suspend fun update(force: Boolean) {
        when (val step = _step.value) {
            0 -> super.update(force)
            1 -> Unit
            2 -> activeSecondStepProvider?.update(force)
            else -> throw IllegalArgumentException("Two speps items provider failure, no step $step is supported")
        }
    }

    override fun done() {
        when (val step = _step.value) {
            0 -> {
                // On the overview, done publishes the whole config as a single selected item.
                _rawSelectedItems.value = setOf(_config.value)
                super.done()
            }
            1 -> Unit
            2 -> activeSecondStepProvider?.done()
            else -> throw IllegalArgumentException("Two speps items provider failure, no step $step is supported")
        }
    }

    override suspend fun changeQuery(it: String) {
        when (val step = _step.value) {
            0 -> super.changeQuery(it)
            1 -> Unit
            2 -> activeSecondStepProvider?.changeQuery(it)
            else -> throw IllegalArgumentException("Two speps items provider failure, no step $step is supported")
        }
    }

    /**
     * The reset runs in pickerScope, so it has not happened yet when this returns.
     */
    override fun clear() {
        pickerScope.launch {
            _config.emit(ActivityStreamConfig())
            _rawSelectedItems.emit(setOf())
        }
    }

    override fun setScope(coroutineScope: CoroutineScope) {
        super.setScope(coroutineScope)
        issuesSearchProvider.setScope(coroutineScope)
    }

    /**
     * Back is consumed only on a sub-page. It clears that sub-provider and returns to the
     * overview. On the overview it returns false so the caller handles back.
     */
    override suspend fun handleBackPressing(): Boolean {
        return (_step.value == 2).also { if (it) {
            activeSecondStepProvider?.clear()
            returnToFirstPage()
        } }
    }

    /**
     * The header is inserted at index 0, followed by one row per ConfigType in declaration order.
     * The list rebuilds whenever the config changes.
     */
    private fun getConfigGroups(): Flow<List<Group>> {
        return _config.map { config ->
            val header = CenteredHeaderListItem(
                text = resourceManager.getString(R.string.activity_stream_picker_subtitle),
                sizeSp = 20f
            )
            ConfigType.values().map {
                ConfigSelectionListItem(
                    title = resourceManager.getString(it.titleRes),
                    value = getValueStringFromConfig(config, it),
                    type = it,
                    onClickAction = {
                        activeSecondStepProvider = changeActiveElementsProvider(it)
                        pickerScope.launch {
                            if (activeSecondStepProvider != null) {
                                // The same 300 ms empty step used when leaving a sub-page also
                                // runs before showing one.
                                _step.value = 1
                                delay(300)
                                _step.value = 2
                            }
                        }
                    }
                )
            }.addItem(header, 0)
        }
    }



    private fun changeActiveElementsProvider(itemType: ConfigType): Provider<*> {
        return when (itemType) {
            ConfigType.Issues -> issuesSearchProvider
            ConfigType.Projects -> projectsProvider
            ConfigType.Users -> usersPickerProvider
            ConfigType.Activity -> activityStreamOptionsProvider
            ConfigType.IssueType -> issueTypesPickerProvider
        }
    }

    /**
     * Every sub-provider gets the same limit of 500 as this provider.
     */
    private fun <T : Any> initInternalProvider(provider: Provider<T>, titleRes: Int) {
        provider.maxSelection = 500
        provider.setTitle(resourceManager.getString(titleRes))
    }

    /**
     * Step 1 shows an empty list for 300 ms between pages, and update, changeQuery and done ignore
     * it.
     */
    private suspend fun returnToFirstPage() {
        _step.value = 1
        delay(300)
        _step.value = 0
    }

    /**
     * joinToString separates with ", ". For example, keys give "A-1, A-2". Issue types
     * are sorted by name first, and the other types keep their stored order.
     */
    private fun getValueStringFromConfig(config: ActivityStreamConfig, type: ConfigType): String {
        return when (type) {
            ConfigType.Issues -> config.issues.joinToString { it.key }
            ConfigType.Projects -> config.projects.joinToString { it.key }
            ConfigType.Users -> config.users.joinToString { it.displayName }
            ConfigType.Activity -> config.activities.joinToString { it }
            ConfigType.IssueType -> config.issueTypes.sortedBy { it.name }.joinToString { it.name }
        }
    }

    /**
     * Declaration order sets the row order on the overview page.
     */
    enum class ConfigType(@StringRes val titleRes: Int) {
        Issues(R.string.issues),
        Projects(R.string.projects),
        Users(R.string.users),
        Activity(R.string.activity),
        IssueType(R.string.issue_type)
    }
}
