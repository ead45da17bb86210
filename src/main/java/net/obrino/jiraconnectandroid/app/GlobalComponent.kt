/*
 * Builds the app-wide Dagger graph from feature modules and Android injection support, and injects
 * a DaggerApplication through AndroidInjector. The Builder must be given the Application before
 * build(). Session graphs are then made through sessionComponent(), and each one inherits every
 * binding of this graph. Because it extends SessionDeps, this component also hands out a Context
 * to anything that depends on that interface.
 */
package net.obrino.jiraconnectandroid.app

import android.app.Application
import android.content.Context

import com.fenbenia.adfkit.AdfModule
import com.fenbenia.assets.di.AssetsModule
import com.fenbenia.dashboards.common.di.DashboardModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import dagger.android.support.DaggerApplication

import javax.inject.Singleton

import net.obrino.jiraconnectandroid.agile.AgileModule
import net.obrino.jiraconnectandroid.app.auth.AccountAuthModule
import net.obrino.jiraconnectandroid.app.auth.AuthAppModule
import net.obrino.jiraconnectandroid.app.filters.FiltersAppModule
import net.obrino.jiraconnectandroid.app.home.HomeAppModule
import net.obrino.jiraconnectandroid.app.issue.IssueAppModule
import net.obrino.jiraconnectandroid.app.profile.ProfileAppModule
import net.obrino.jiraconnectandroid.core.async.injection.CoreModule
import net.obrino.jiraconnectandroid.filter.core.injection.FilterCoreModule
import net.obrino.jiraconnectandroid.filter.listing.FilterListingBuilder
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsBuilder
import net.obrino.jiraconnectandroid.home.HomeBuilder
import net.obrino.jiraconnectandroid.issue.actions.injection.IssueActionsDefaultModule
import net.obrino.jiraconnectandroid.issue.core.injection.IssueCoreModule
import net.obrino.jiraconnectandroid.issue.search.IssueSearchBuilder
import net.obrino.jiraconnectandroid.issue.system.injection.IssueSystemModule
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamModule
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.MainModule
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.RetrofitModule
import net.obrino.jiraconnectandroid.profile.notifications.ProfileNotificationsBuilder
import net.obrino.jiraconnectandroid.profile.preferences.ProfilePreferencesBuilder
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsBuilder
import net.obrino.jiraconnectandroid.profile.user.ProfileUserBuilder
import net.obrino.jiraconnectandroid.project.ProjectModule
import net.obrino.shortcuts.di.ShortcutsModule

@Singleton
@Component(modules = [(BuildersModule::class), (MainModule::class), (AndroidSupportInjectionModule::class),
    (CoreModule::class), (AuthAppModule::class), (RetrofitModule::class),
    (AccountAuthModule::class),
    (AgileModule::class),
    (FilterCoreModule::class), (FilterShortcutsBuilder::class), (FilterListingBuilder::class), FiltersAppModule::class,
    ProfilePreferencesBuilder::class, ProfileSettingsBuilder::class, ProfileNotificationsBuilder::class,
    ProfileUserBuilder::class, ProfileAppModule::class,
    (IssueCoreModule::class), (IssueSystemModule::class), (IssueActionsDefaultModule::class),
    (IssueSearchBuilder::class), (IssueAppModule::class),
    (HomeBuilder::class), HomeAppModule::class,
    (ProjectModule::class),
    (ShortcutsModule::class),
    (ActivityStreamModule::class),
    (AdfModule::class),
    (AssetsModule::class),
    (DashboardModule::class),
    ]
)
interface GlobalComponent : AndroidInjector<DaggerApplication>, SessionDeps {

    /**
     * Each call returns a fresh builder, so each SessionComponent built from it gets its own
     * session-scoped instances.
     */
    fun sessionComponent(): SessionComponent.Builder

    /**
     * Dagger generates this method, so the graph must hold a Context binding. Binding the
     * Application in the Builder does not by itself bind Context.
     */
    override fun context(): Context

    @Component.Builder
    interface Builder {

        /**
         * The generated builder throws on build() if this was not called, because the instance is
         * non-nullable.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): GlobalComponent
    }
}
