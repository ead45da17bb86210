package net.obrino.jiraconnectandroid.profile.debug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository

/**
 * View model of the debug preferences screen, which keeps the dashboards repository that the
 * legacy dashboard toggles act on.
 */
class DebugPreferencesViewModel(
    private val dashboardsRepository: DashboardsRepository
) : ViewModel() {

    class Factory @Inject constructor(
        private val dashboardsRepository: DashboardsRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass == DebugPreferencesViewModel::class.java)
            return DebugPreferencesViewModel(dashboardsRepository) as T
        }
    }
}
