/*
 * Turns a user's choice of shortcut kind into a finished Shortcut, handing the kind-specific work
 * to CreateShortcutFactory. A SupportedShortcut entry supplies the icon and texts for display and
 * the ShortcutsType the factory works with. handleShortcutCreation gets from the factory what data
 * that type needs and passes it to the caller's callback. getShortcutDataResult wraps a keyed,
 * untyped result in a ShortcutData value. onDataReceived gives the chosen type and that data to
 * the factory to build the Shortcut. The interactor keeps no state between calls, so the caller
 * must carry the chosen entry from one call to the next.
 */
package net.obrino.shortcuts.create

import javax.inject.Inject

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamConfig
import net.obrino.jiraconnectandroid.core.repository.board.entity.BoardData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueData
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectData
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.Queue
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.shortcuts.R
import net.obrino.shortcuts.create.factory.CreateShortcutFactory
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutsType
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

class CreateShortcutInteractor @Inject constructor(private val factory: CreateShortcutFactory) {

    /**
     * Each entry pairs its drawable, title and description resources with the ShortcutsType that
     * the factory calls receive. Two entries differ in name from their type: ServiceDeskQueue maps
     * to SdQueue and ExternalUrl maps to Url.
     */
    enum class SupportedShortcut(
            @DrawableRes val iconRes: Int,
            @StringRes val titleRes: Int,
            @StringRes val descriptionRes: Int,
            val type: ShortcutsType) {

        Issue(R.drawable.ic_issues, R.string.issue_header, R.string.issue_description, ShortcutsType.Issue),
        CreateIssue(R.drawable.ic_create_issue, R.string.create_issue_header, R.string.create_issue_description, ShortcutsType.CreateIssue),
        Project(R.drawable.ic_projects, R.string.project, R.string.project_description, ShortcutsType.Project),
        Board(R.drawable.ic_board, R.string.board, R.string.board_description, ShortcutsType.Board),
        ServiceDeskQueue(R.drawable.ic_sd_queue, R.string.sd_queue_header, R.string.sd_queue_description, ShortcutsType.SdQueue),
        ActivityStream(R.drawable.ic_activity_stream, R.string.activity_stream, R.string.activity_stream_description, ShortcutsType.ActivityStream),
        IssueSearch(R.drawable.ic_search, R.string.search, R.string.search_description, ShortcutsType.IssueSearch),
        Filter(R.drawable.ic_filter, R.string.filter_header, R.string.filter_description, ShortcutsType.Filter),
        QrCode(R.drawable.ic_qr_code, R.string.text_scan, R.string.scan_description, ShortcutsType.QrCode),
        Dashboard(R.drawable.ic_dashboard, R.string.dashboard_header, R.string.dashboard_description, ShortcutsType.Dashboard),
        ExternalUrl(R.drawable.ic_link, R.string.external_url, R.string.external_url_description, ShortcutsType.Url)
    }

    suspend fun handleShortcutCreation(
            supportedShortcut: SupportedShortcut,
            req: (CreateShortcutViewModel.RequestData) -> Unit) {
        // The callback runs once, after the suspending factory call returns, with whatever
        // RequestData the factory gave for this type. If the factory throws, the callback is never
        // called.
        req(factory.getRequiredData(supportedShortcut.type))
    }

    suspend fun onDataReceived(
            supportedShortcut: SupportedShortcut,
            data: CreateShortcutViewModel.ShortcutData
    ): Shortcut {
        return factory.createShortcut(supportedShortcut.type, data)
    }

    /**
     * The key is matched exactly and is case-sensitive. For example, "Filter" gives FilterData,
     * while "filter" or "ActivityStream" falls through to Empty, because the activity key is
     * "ActivityStreamConfig". Each matched branch casts result to a non-null type, so a null
     * result or one of another type throws instead of returning.
     */
    fun getShortcutDataResult(requestKey: String, result: Any?): CreateShortcutViewModel.ShortcutData {
        when (requestKey) {
            "SdQueue" -> {
                return CreateShortcutViewModel.ShortcutData.SdQueue(result as Queue)
            }
            "ActivityStreamConfig" -> {
                return CreateShortcutViewModel.ShortcutData.ActivityStream(result as ActivityStreamConfig)
            }
            "Board" -> {
                return CreateShortcutViewModel.ShortcutData.Board(result as BoardData)
            }
            "Issue" -> {
                return CreateShortcutViewModel.ShortcutData.Issue(result as IssueData)
            }
            "Dashboard" -> {
                return CreateShortcutViewModel.ShortcutData.Dashboard(result as DashboardData)
            }
            "Project" -> {
                return CreateShortcutViewModel.ShortcutData.Project(result as ProjectData)
            }
            "Filter" -> {
                return CreateShortcutViewModel.ShortcutData.FilterData(result as Filter)
            }
            else -> {
                // An unknown key is logged and gives Empty rather than throwing, so the caller
                // must cope with Empty.
                LogUtilities.log("Shortcut request key $requestKey is not supported. Returning empty result instead of $result")
                return CreateShortcutViewModel.ShortcutData.Empty
            }
        }
    }
}
