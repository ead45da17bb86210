/*
 * Builds FilterListingHomeNavigator objects for dependency injection from two providers, one for
 * branched navigation and one for filter-module navigation. get() hands both stored providers to
 * provideInstance, which resolves each one and passes the results to the navigator constructor.
 * create wraps a pair of providers in a new factory, while newFilterListingHomeNavigator skips
 * providers for callers that already hold both dependencies.
 */
package net.obrino.jiraconnectandroid.home.navigators;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.trash.IFilterModulesNavigation;
import net.obrino.jiraconnectandroid.home.navigation.BranchedNavigation;

public final class FilterListingHomeNavigator_Factory implements Factory<FilterListingHomeNavigator> {
  private final Provider<BranchedNavigation> branchedNavigationProvider;

  private final Provider<IFilterModulesNavigation> filterNavigationProvider;

  public FilterListingHomeNavigator_Factory(
      Provider<BranchedNavigation> branchedNavigationProvider,
      Provider<IFilterModulesNavigation> filterNavigationProvider) {
    this.branchedNavigationProvider = branchedNavigationProvider;
    this.filterNavigationProvider = filterNavigationProvider;
  }

  @Override
  public FilterListingHomeNavigator get() {
    // Each call builds a new navigator and asks both providers again, so the provider scoping
    // decides whether navigators share their dependencies.
    return provideInstance(branchedNavigationProvider, filterNavigationProvider);
  }

  public static FilterListingHomeNavigator provideInstance(
      Provider<BranchedNavigation> branchedNavigationProvider,
      Provider<IFilterModulesNavigation> filterNavigationProvider) {
    return new FilterListingHomeNavigator(
        branchedNavigationProvider.get(), filterNavigationProvider.get());
  }

  public static FilterListingHomeNavigator_Factory create(
      Provider<BranchedNavigation> branchedNavigationProvider,
      Provider<IFilterModulesNavigation> filterNavigationProvider) {
    return new FilterListingHomeNavigator_Factory(
        branchedNavigationProvider, filterNavigationProvider);
  }

  public static FilterListingHomeNavigator newFilterListingHomeNavigator(
      BranchedNavigation branchedNavigation, IFilterModulesNavigation filterNavigation) {
    return new FilterListingHomeNavigator(branchedNavigation, filterNavigation);
  }
}
