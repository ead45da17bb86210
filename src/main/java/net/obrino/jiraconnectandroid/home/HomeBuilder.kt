/*
 * Dagger module for the home screen: it generates an injector for HomeActivity that includes the
 * helper module, and binds HomeUrlNavigation wherever MainScreenNavigation is requested.
 */
package net.obrino.jiraconnectandroid.home

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Provider
import net.obrino.jiraconnectandroid.core.utils.ExactViewModelFactory
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.MainScreenNavigation
import net.obrino.jiraconnectandroid.home.navigation.HomeUrlNavigation

@Module
abstract class HomeBuilder {

    @ContributesAndroidInjector(modules = [HomeInjectionHelper::class])
    abstract fun bindMainActivity(): HomeActivity

    @Module
    class HomeInjectionHelper {
        /**
         * The Provider delays creating a HomePresenter until the lambda runs, and createInScopeOf
         * ties the presenter to homeActivity.
         */
        @Provides
        fun presenter(homeActivity: HomeActivity, presenterProvider: Provider<HomePresenter>): HomeContract.Presenter {
            return ExactViewModelFactory.createInScopeOf(
                homeActivity
            ) { presenterProvider.get() }
        }
    }

    @Binds
    abstract fun homeNavigation(impl: HomeUrlNavigation): MainScreenNavigation
}
