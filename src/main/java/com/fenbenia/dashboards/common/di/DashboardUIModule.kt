/*
 * Dagger module that generates Android injectors so that DashboardsActivity and
 * DashboardPickerFragment can receive member injection from any graph that includes this module.
 */
package com.fenbenia.dashboards.common.di

import com.fenbenia.dashboards.DashboardsActivity
import com.fenbenia.dashboards.picker.DashboardPickerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DashboardUIModule {
    @ContributesAndroidInjector
    abstract fun bindDashboardsActivity(): DashboardsActivity

    @ContributesAndroidInjector
    abstract fun bindDashboardPickerFragment(): DashboardPickerFragment
}
