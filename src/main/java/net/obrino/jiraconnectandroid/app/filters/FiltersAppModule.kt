/*
 * Dagger module that binds interfaces to their implementations: FiltersRepository resolves to
 * FiltersRepositoryImpl, and RunningIssueAppApi resolves to AdaptiveRunningIssueAppApi, which
 * Dagger builds through its @Inject constructor.
 */
package net.obrino.jiraconnectandroid.app.filters

import dagger.Binds
import dagger.Module

import net.obrino.jiraconnectandroid.core.repository.filter.FiltersRepository
import net.obrino.jiraconnectandroid.filter.core.data.RunningIssueAppApi
import net.obrino.jiraconnectandroid.filter.filters.data.FiltersRepositoryImpl

@Module
abstract class FiltersAppModule {
    @Binds
    internal abstract fun provideFiltersRepository(impl: FiltersRepositoryImpl): FiltersRepository

    @Binds
    internal abstract fun runningIssueAppApi(adaptiveRunningIssueAppApi: AdaptiveRunningIssueAppApi):
            RunningIssueAppApi
}
