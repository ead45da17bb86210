/*
 * Dagger module that maps home-screen abstractions onto the app's concrete classes, so code in the
 * home feature depends only on the interfaces while this module supplies the Jiraconnect-specific
 * implementations. Each @Binds method only aliases an implementation to its interface, and Dagger
 * builds that implementation through its own @Inject constructor.
 */
package net.obrino.jiraconnectandroid.app.home

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import net.obrino.jiraconnectandroid.core.trash.HomeOuterNavigationProvider
import net.obrino.jiraconnectandroid.core.trash.IFilterModulesNavigation
import net.obrino.jiraconnectandroid.core.trash.IssueSearchFragmentHost
import net.obrino.jiraconnectandroid.core.xmlUi.components.ActivityStreamComponentFactory
import net.obrino.jiraconnectandroid.core.xmlUi.components.IssueComponentsFactory
import net.obrino.jiraconnectandroid.core.xmlUi.components.ServiceDeskComponentFactory
import net.obrino.jiraconnectandroid.home.HomeConfigProvider
import net.obrino.jiraconnectandroid.home.HomeInitializationHook
import net.obrino.jiraconnectandroid.home.HomeOuterFragmentFactory
import net.obrino.jiraconnectandroid.home.navigators.FilterModulesNavigation
import net.obrino.jiraconnectandroid.home.navigators.IssueComponentFactoryImpl
import net.obrino.jiraconnectandroid.home.navigators.IssueSearchProjectsNavigator
import net.obrino.jiraconnectandroid.jiraconnect.ServiceDeskComponentFactoryImpl
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamComponentFactoryImpl

@Module
abstract class HomeAppModule {

    @Singleton
    @Binds
    abstract fun componentsFactory(impl: IssueComponentFactoryImpl): IssueComponentsFactory

    /**
     * Unscoped here, so the service-desk factory's lifetime follows whatever scope its
     * implementation class declares; if it declares none, each injection gets a new instance.
     */
    @Binds
    abstract fun serviceDeskFactory(impl: ServiceDeskComponentFactoryImpl): ServiceDeskComponentFactory

    @Singleton
    @Binds
    abstract fun activityStreamFactory(impl: ActivityStreamComponentFactoryImpl): ActivityStreamComponentFactory

    @Binds
    abstract fun config(jiraconnectConfigProvider: HomeJiraconnectConfigProvider): HomeConfigProvider

    @Binds
    abstract fun outerNavigationProvider(jiraconnectOuterNavigationProvider: HomeJiraconnectOuterNavigationProvider): HomeOuterNavigationProvider

    @Binds
    abstract fun issueSearchProjectsNavigator(issueSearchProjectsNavigator: IssueSearchProjectsNavigator): IssueSearchFragmentHost.Navigator

    /**
     * Declared internal, so this binding method is visible only inside its own Kotlin module.
     */
    @Binds
    internal abstract fun navigation(impl: FilterModulesNavigation): IFilterModulesNavigation

    @Binds
    abstract fun initializer(jiraconnectInitializer: HomeJiraconnectInitializationHook): HomeInitializationHook

    @Binds
    abstract fun outerFragmentFactory(jiraconnectOuterFragmentFactory: HomeJiraconnectOuterFragmentFactory): HomeOuterFragmentFactory
}
