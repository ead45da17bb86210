/*
 * Builds a project picker list by combining favorite keys, project items and a search query into a
 * "Starred" section and an "All projects" section, each shown only when it has items. refresh()
 * starts the boards, projects, service desk and favorites reloads concurrently and awaits all four
 * inside withLoading. Clicking an item reads board metadata from an eagerly collected map and
 * navigates to the details screen with a bundle. Toggling a star writes through FavoriteRepository
 * and then reloads favorites, and that reload re-emits through the combined flow. The nested
 * Factory builds this view model and rejects any other class.
 */
package net.obrino.jiraconnectandroid.project.picker

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.Destination
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.plus
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.BaseViewModel
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.HeaderListItem
import net.obrino.jiraconnectandroid.project.create.CreateProjectActivity
import net.obrino.jiraconnectandroid.project.details.DetailsActivity
import net.obrino.jiraconnectandroid.project.picker.favorite.FavoriteRepository
import net.obrino.jiraconnectandroid.project.picker.project.ProjectsInteractor
import net.obrino.jiraconnectandroid.project.picker.project.list.ProjectListItem
import retrofit2.HttpException

class ProjectPickerViewModel(
    private val favoriteRepository: FavoriteRepository,
    private val projectsInteractor: ProjectsInteractor,
) : BaseViewModel() {

    private val favorites = favoriteRepository.items
    private val searchQuery = MutableStateFlow("")
    /**
     * Collected eagerly from construction, so metadataMap.value is usually filled before a click
     * reads it; until the first emission it holds an empty map.
     */
    private val metadataMap = projectsInteractor.metadataMap.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptyMap(),
    )

    //
    // Exposed UI
    //
    val items: Flow<List<Group>> = combine(
        favorites,
        projectsInteractor.projectItems,
        searchQuery,
    ) { favorites, items, search ->

        // set isFavorites
        val allItems = items.map {
            // The flag is set by mutating each incoming item, so the same instances carry it into
            // the filters and into initProjectListItem; an item is starred when any favorite
            // equals its favoriteKey.
            it.isFavorite = favorites.any { favorite ->
                favorite == it.favoriteKey
            }
            it
        }.sortedBy { it.text }
            .filter { project -> search.isEmpty() || project.text?.contains(search, true) == true }

        // allItems is sorted by text and then filtered case-insensitively, so the query "app"
        // keeps "Mobile App". An empty query keeps every item, but once a query is set, items with
        // null text are dropped.
        val starredProjects: List<Group> = run {
            val selectedItems = allItems.filter { it.isFavorite }.map { item ->
                initProjectListItem(item)
            }

            // The header is added only when there is at least one item, so an empty section
            // disappears instead of showing a bare title.
            if (selectedItems.isNotEmpty()) {
                HeaderListItem("Starred").plus(selectedItems)
            } else {
                emptyList()
            }
        }

        val allProjects: List<Group> = run {
            val selectedItems = allItems.filter { !it.isFavorite }.map { item ->
                initProjectListItem(item)
            }
            if (selectedItems.isNotEmpty()) {
                HeaderListItem("All projects").plus(selectedItems)
            } else {
                emptyList()
            }
        }

        // The two filters are complementary, so each visible project appears exactly once, and
        // starred projects always come first.
        return@combine starredProjects + allProjects
    }

    /**
     * The value goes into a StateFlow, so emitting the same query again does not re-trigger the
     * combine.
     */
    fun changeSearchQuery(value: String) {
        viewModelScope.launch { searchQuery.emit(value) }
    }

    fun refresh() {
        viewModelScope.launch {
            withLoading {

                // Each refresh runs in its own async so all four calls overlap; failures go to
                // handleError, with the exception noted below.
                val boards = async {
                    projectsInteractor.refreshBoards().apply {
                        // a failure carrying a 2xx HTTP code is not reported
                        if (this is Result.Error) {
                            val error = error as? HttpException
                            // For example, a non-HTTP exception (which makes the cast null) or a
                            // 404 is reported, while a 204 is skipped.
                            if (error == null || error.code() !in 200..299)
                                handleError(this)
                        }
                    }
                }
                val projects = async {
                    projectsInteractor.refreshProjects().apply {
                        if (this is Result.Error) {
                            val error = error as? HttpException
                            if (error == null || error.code() !in 200..299) handleError(this)
                        }
                    }
                }
                val serviceDeskItems = async {
                    projectsInteractor.refreshServiceDeskItems().apply {
                        if (this is Result.Error) {
                            val error = error as? HttpException
                            if (error == null || error.code() !in 200..299) handleError(this)
                        }
                    }
                }
                // This runs through viewModelScope.async rather than as a child of this launch,
                // but awaiting it below still keeps withLoading's block open until the favorites
                // reload ends.
                val favorites = getFavoritesJob()

                // wait till refresh is complete
                projects.await()
                serviceDeskItems.await()
                boards.await()
                favorites.await()
            }
        }
    }

    //
    // Business Logic
    //

    private fun getFavoritesJob() = viewModelScope.async { favoriteRepository.refreshItems() }

    /**
     * The bundle takes most values from the clicked selectedItem, but "title" comes from the
     * captured item, and "rapidViewIds" is whatever getMetaData returns from the latest map
     * snapshot.
     */
    private fun initProjectListItem(item: ProjectItem): ProjectListItem<ProjectItem> {
        return ProjectListItem(
            item = item,
            isFavorite = item.isFavorite,
            onClick = { selectedItem ->
                LogUtilities.log("ProjectsPicker - item selected: $selectedItem")

                val metaData = projectsInteractor.getMetaData(
                    item = selectedItem,
                    metaData = metadataMap.value,
                )

                LogUtilities.log("ProjectsPicker - selected item metadata: $metaData")

                val params = bundleOf(
                    "rapidViewIds" to metaData,
                    "isServiceDesk" to selectedItem.isServiceDesk,
                    "serviceDeskKey" to selectedItem.serviceDeskKey,
                    "serviceDeskId" to selectedItem.serviceDeskId,
                    "projectKey" to selectedItem.key,
                    "title" to item.text,
                )

                navigateTo(
                    Destination.Activity(
                        clazz = DetailsActivity::class.java,
                        bundle = params,
                    ),
                )
            },
            onFavoriteChange = { project, favorite ->
                LogUtilities.log("Projects - $project will become favorite $favorite")
                viewModelScope.launch {

                    // The favorites are reloaded after this check whether or not the write failed,
                    // and the refreshed list moves the project between sections through items.
                    favoriteRepository.setItemFavorite(project, favorite).apply {
                        if (this is Result.Error) {
                            val error = error as? HttpException
                            if (error == null || error.code() !in 200..299) handleError(this)
                        }
                    }

                    // reload the favorite items
                    viewModelScope.launch { getFavoritesJob().await() }
                }
            },
        )
    }

    fun createProjectSelected() {
        // Unlike an item click, which uses a plain Activity destination, this opens the create
        // screen as an ActivityResult destination.
        navigateTo(Destination.ActivityResult(clazz = CreateProjectActivity::class.java))
    }

    class Factory @Inject constructor(
        private val favoriteRepository: FavoriteRepository,
        private val projectsInteractor: ProjectsInteractor,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // require throws IllegalArgumentException for any other class, which keeps the
            // unchecked cast below valid.
            require(modelClass == ProjectPickerViewModel::class.java)
            return ProjectPickerViewModel(
                favoriteRepository = favoriteRepository,
                projectsInteractor = projectsInteractor,
            ) as T
        }
    }
}
