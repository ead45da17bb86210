/*
 * Registers FilterListingFragment for injection through its own injector, whose module supplies
 * the contract Presenter from ExactViewModelFactory in the fragment's scope.
 */
package net.obrino.jiraconnectandroid.filter.listing;

import dagger.Provides;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ExactViewModelFactory;

@dagger.Module
public abstract class FilterListingBuilder {
    @dagger.android.ContributesAndroidInjector(modules = FilterListingInjectionHelper.class)
    public abstract FilterListingFragment filtersDiscoveringFragment();

    @dagger.Module
    public static class FilterListingInjectionHelper {
        @Provides
        static FilterListingContract.Presenter provide(Provider<FilterListingPresenter> presenter, FilterListingFragment fragment) {
            return ExactViewModelFactory.createInScopeOf(fragment, presenter);
        }
    }
}
