/*
 * Builds the search screen's result list from six interactors and opens the chosen item's screen.
 * Each interactor exposes a flow of results. preItems combines five of them into titled sections,
 * and items appends the assets section. update() starts or reloads every source.
 * changeSearchQuery() pushes new text to each interactor and stores it in query so that a later
 * update() repeats the same search. Clicks build a Bundle, resolve the target Activity by class
 * name and pass both to navigateTo.
 */
package net.obrino.jiraconnectandroid.home.search

import android.os.Parcelable

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.xwray.groupie.Group

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import net.obrino.jiraconnectandroid.core.Destination
import net.obrino.jiraconnectandroid.core.repository.board.entity.BoardData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueData
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectData
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.core.xmlUi.BaseViewModel
import net.obrino.jiraconnectandroid.home.R
import net.obrino.jiraconnectandroid.home.search.interactor.AssetsDataSearchInteractor
import net.obrino.jiraconnectandroid.home.search.interactor.BoardsDataSearchInteractor
import net.obrino.jiraconnectandroid.home.search.interactor.DashboardsDataSearchInteractor
import net.obrino.jiraconnectandroid.home.search.interactor.FiltersDataSearchInteractor
import net.obrino.jiraconnectandroid.home.search.interactor.IssueDataSearchInteractor
import net.obrino.jiraconnectandroid.home.search.interactor.ProjectDataSearchInteractor

class AdvancedSearchViewModel(
    private val projectDataSearchInteractor: ProjectDataSearchInteractor,
    private val filtersDataSearchInteractor: FiltersDataSearchInteractor,
    private val boardsDataSearchInteractor: BoardsDataSearchInteractor,
    private val dashboardsDataSearchInteractor: DashboardsDataSearchInteractor,
    private val issueDataSearchInteractor: IssueDataSearchInteractor,
    private val resourceManager: ResourceManager,
    private val assetsDataSearchInteractor: AssetsDataSearchInteractor,
) : BaseViewModel() {
    /**
     * Holds the latest dashboards start coroutine so that a repeated update() cancels it before
     * launching a new one; the other start() calls are not tracked.
     */
    private var dashboardsJob: Job? = null

    private val projects = projectDataSearchInteractor.projects
    private val filters = filtersDataSearchInteractor.filters
    private val boards = boardsDataSearchInteractor.boards
    private val dashboards = dashboardsDataSearchInteractor.dashboards
    private val issues = issueDataSearchInteractor.issues

    /**
     * Starts empty and is rewritten only by changeSearchQuery; update() reads it for the issue and
     * asset searches.
     */
    private var query: String = ""


    /**
     * combine emits nothing until each of the five flows has emitted once, then re-emits on any
     * change; sections are joined in the fixed order issues, projects, filters, boards,
     * dashboards, each with a localized header and a click handler.
     */
    private val preItems: Flow<List<Group>> =
        combine(projects, filters, boards, dashboards, issues) { projects, filters, boards, dashboards, issues ->
            issueDataSearchInteractor.combineSection(
                issues,
                resourceManager.getString(R.string.issues)
            ) {
                // The handler receives the clicked item, so each section's click routes through
                // one of the private extension functions below.
                it.navigateToIssueDetails()
            } +
                    projectDataSearchInteractor.combineSection(
                        projects,
                        resourceManager.getString(R.string.projects)
                    ) {
                        it.navigateToProjectDetail()
                    } +
                    filtersDataSearchInteractor.combineSection(
                        filters,
                        resourceManager.getString(R.string.filter_header)
                    ) {
                        it.applyFilter()
                    } +
                    boardsDataSearchInteractor.combineSection(
                        boards,
                        resourceManager.getString(R.string.agile)
                    ) {
                        it.navigateToBoardDetail()
                    } +
                    dashboardsDataSearchInteractor.combineSection(
                        dashboards,
                        resourceManager.getString(R.string.dashboards)
                    ) {
                        it.navigateToDashboard()
                    }
        }

    /**
     * Adds the assets section last; because this is a second combine, the list also waits for the
     * first emission of the assets flow.
     */
    val items: Flow<List<Group>> = combine(
        preItems,
        assetsDataSearchInteractor.assets
    ) { sections, assets ->
        sections + assetsDataSearchInteractor.combineSection(
            assets,
            resourceManager.getString(R.string.assets)
        ) {
            // The class is looked up only when an asset is clicked; Class.forName throws
            // ClassNotFoundException if it is not in the app.
            val activity =
                Class.forName("com.fenbenia.assets.AssetsActivity")
            bundleOf(
                "workspaceId" to it.workspaceId,
                "assetId" to it.id,
                "assetTypeId" to it.assetTypeId
            )
                .also { bundle -> navigateTo(Destination.Activity(activity, bundle)) }
        }
    }

    /**
     * Loads all sources once at creation, so the list fills without the UI calling update().
     */
    init {
        update()
    }

    /**
     * The board id is converted to a String before it goes under "agile_board_pref".
     */
    private fun BoardData.navigateToBoardDetail() {
        val actClass =
            Class.forName("net.obrino.jiraconnectandroid.agile.ui.AgileActivity")
        bundleOf(
            "agile_board_pref" to this.id.toString()
        )
            .also { bundle -> navigateTo(Destination.Activity(actClass, bundle)) }
    }

    /**
     * Passes the project's name as "title" and its key as "projectKey".
     */
    private fun ProjectData.navigateToProjectDetail() {
        val actClass =
            Class.forName("net.obrino.jiraconnectandroid.project.details.DetailsActivity")
        bundleOf(
            "title" to name, "projectKey" to key
        ).also { bundle ->
            navigateTo(
                Destination.Activity(
                    actClass,
                    bundle
                )
            )
        }
    }

    /**
     * apply is used because putParcelable returns Unit; the same Bundle, now holding the filter,
     * goes on to also.
     */
    private fun Filter.applyFilter() {
        val actClass =
            Class.forName("net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity")
        bundleOf(
            "destination_type" to "issueSearch",
            "minimizedState" to true,
        ).apply { putParcelable("filter", this@applyFilter.toFilterData()) }
            .also { navigateTo(Destination.Activity(actClass, it)) }
    }

    /**
     * Copies jql, name and favourite into an IssueFilter, always passing -1 as the first argument.
     */
    internal fun Filter.toFilterData(): Parcelable =
        IssueFilter(
            -1,
            this.jql,
            this.name,
            this.favourite
        )

    /**
     * Only the issue key is passed; the target screen receives nothing else from here.
     */
    private fun IssueData.navigateToIssueDetails() {
        val actClass =
            Class.forName("net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity")
        bundleOf(
            "issueKey" to this.key
        ).also { navigateTo(Destination.Activity(actClass, it)) }
    }

    /**
     * The whole DashboardData is put in the Bundle, so bundleOf throws IllegalArgumentException
     * unless its type is one a Bundle accepts, such as Parcelable or Serializable.
     */
    private fun DashboardData.navigateToDashboard() {
        val actClass =
            Class.forName("net.obrino.jiraconnectandroid.jiraconnect.DashboardsActivity")
        bundleOf(
            "dashboard" to this
        ).also { bundle ->
            navigateTo(
                Destination.Activity(
                    actClass,
                    bundle
                )
            )
        }
    }


    /**
     * The issue and asset searches get the stored query, while projects, boards, filters and
     * dashboards are started and take their text from setQuery; every source runs in its own child
     * coroutine so the sources load concurrently.
     */
    fun update() {
        viewModelScope.launch {
            withLoading {
                launch {
                    issueDataSearchInteractor.updateData(query = query)
                }
                launch {
                    withLoading { assetsDataSearchInteractor.updateData(query) }
                }
            }
            launch {
                projectDataSearchInteractor.start()
            }
            launch {
                boardsDataSearchInteractor.start()
            }
            launch {
                filtersDataSearchInteractor.start()
            }
            // Cancelling first keeps at most one dashboards start() from this class running when
            // update() is called again.
            dashboardsJob?.cancel()
            dashboardsJob = launch {
                dashboardsDataSearchInteractor.start()
            }
        }
    }

    /**
     * Receives the seven dependencies through injection and passes them unchanged to the ViewModel
     * it creates.
     */
    class Factory @Inject constructor(
        private val projectDataSearchInteractor: ProjectDataSearchInteractor,
        private val filtersDataSearchInteractor: FiltersDataSearchInteractor,
        private val boardsDataSearchInteractor: BoardsDataSearchInteractor,
        private val dashboardsDataSearchInteractor: DashboardsDataSearchInteractor,
        private val issueDataSearchInteractor: IssueDataSearchInteractor,
        private val resourceManager: ResourceManager,
        private val assetsDataSearchInteractor: AssetsDataSearchInteractor,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Throws IllegalArgumentException for any other class, which keeps the unchecked cast
            // below correct.
            require(modelClass == AdvancedSearchViewModel::class.java)
            return AdvancedSearchViewModel(
                projectDataSearchInteractor = projectDataSearchInteractor,
                filtersDataSearchInteractor = filtersDataSearchInteractor,
                boardsDataSearchInteractor = boardsDataSearchInteractor,
                dashboardsDataSearchInteractor = dashboardsDataSearchInteractor,
                issueDataSearchInteractor = issueDataSearchInteractor,
                resourceManager = resourceManager,
                assetsDataSearchInteractor = assetsDataSearchInteractor,
            ) as T
        }
    }

    /**
     * Each interactor gets its own coroutine, so a slow one does not hold back the rest. Projects,
     * boards, filters and dashboards only receive the text through setQuery, while issues and
     * assets are fetched again. Nothing here cancels coroutines left from an earlier call.
     */
    fun changeSearchQuery(newText: String) {
        this.query = newText
        viewModelScope.launch {
            projectDataSearchInteractor.setQuery(newText)
        }
        viewModelScope.launch {
            boardsDataSearchInteractor.setQuery(newText)
        }
        viewModelScope.launch {
            filtersDataSearchInteractor.setQuery(newText)
        }
        viewModelScope.launch {
            dashboardsDataSearchInteractor.setQuery(newText)
        }
        viewModelScope.launch {
            issueDataSearchInteractor.updateData(newText)
        }
        viewModelScope.launch {
            withLoading { assetsDataSearchInteractor.updateData(newText) }
        }
    }
}
