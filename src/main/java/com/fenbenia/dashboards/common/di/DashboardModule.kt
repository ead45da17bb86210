/*
 * Dagger module that binds the DashboardsRepository interface to DashboardsRepositoryImpl and also
 * pulls in DashboardUIModule's injector bindings.
 */
package com.fenbenia.dashboards.common.di

import com.fenbenia.dashboards.common.repository.DashboardsRepositoryImpl
import dagger.Binds
import dagger.Module
import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository

@Module(includes = [DashboardUIModule::class])
interface DashboardModule {

    @Binds
    fun provideDashboardsRepository(repositoryImpl: DashboardsRepositoryImpl): DashboardsRepository
}
