/*
 * Dagger module that contributes an injector for FilterShortcutsFragment. The fragment's
 * subcomponent installs the nested helper module, which binds the contract Presenter to a
 * FilterShortcutsPresenter handed to ExactViewModelFactory within the fragment's scope.
 */
package net.obrino.jiraconnectandroid.filter.shortcuts;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ExactViewModelFactory;

@Module
public abstract class FilterShortcutsBuilder {

    /**
     * Provides the presenter scoped to the fragment it is injected into.
     */
    @Module
    public static class FilterShortcutsInjectionHelper {

        /**
         * Receives a Provider rather than a ready presenter, so createInScopeOf decides when a
         * FilterShortcutsPresenter is actually built.
         */
        @Provides
        static FilterShortcutsContract.Presenter provide(Provider<FilterShortcutsPresenter> presenterProvider,
                                                  FilterShortcutsFragment fragment){
            return ExactViewModelFactory.createInScopeOf(fragment, presenterProvider);
        }
    }

    /**
     * FilterShortcutsInjectionHelper is installed only in this fragment's subcomponent, so the
     * Presenter binding exists only there.
     */
    @ContributesAndroidInjector(modules = {
            FilterShortcutsInjectionHelper.class})
    public abstract FilterShortcutsFragment filtersHomeFragment();
}
