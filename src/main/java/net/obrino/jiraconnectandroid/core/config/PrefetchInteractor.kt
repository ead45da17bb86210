/*
 * Starts three background fetches at once: dashboards (saved locally), available sites and
 * workspace ids. Each runs as its own GlobalScope async job. A launched coroutine then awaits all
 * three, so a failure is routed to an empty exception handler and is swallowed rather than
 * crashing. Nothing is returned, so callers cannot wait for or cancel the work.
 */
package net.obrino.jiraconnectandroid.core.config

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository
import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository

class PrefetchInteractor @Inject constructor(
    private val dashboardsRepository: DashboardsRepository,
    private val jiraInstanceInfoRepository: JiraInstanceInfoRepository,
) {

    /**
     * Returns immediately; all three jobs have already started before the awaiting coroutine is
     * launched.
     */
    fun startFetchData() {
        val dashboardsJob = prefetchDashboards()
        val sitesJob = prefetchSites()
        val workspaceIdJob = prefetchWorkspaceIds()
        // The prefetches run in parallel; this job only waits for them in order.
        GlobalScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // If this await throws, the later awaits are skipped, but those jobs keep running on
            // their own.
            dashboardsJob.await()
            sitesJob.await()
            workspaceIdJob.await()
        }
    }

    private fun prefetchDashboards(): Deferred<Unit> = GlobalScope.async {
        dashboardsRepository.fetchDashboardsAndSaveLocally()
    }

    private fun prefetchWorkspaceIds(): Deferred<Unit> = GlobalScope.async {
        jiraInstanceInfoRepository.fetchWorkspaceIds()
    }

    private fun prefetchSites(): Deferred<Unit> = GlobalScope.async {
        jiraInstanceInfoRepository.requestAvailableSites()
    }

}
