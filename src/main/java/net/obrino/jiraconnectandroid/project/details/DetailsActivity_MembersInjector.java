/*
 * Fills the three injectable fields of a DetailsActivity: the component factories wrapper, the
 * view model factory and the issue filter navigator. injectMembers pulls one value from each
 * Provider and hands it to a static setter. Those setters can also be called alone to set a single
 * field.
 */
package net.obrino.jiraconnectandroid.project.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsActivity_MembersInjector implements MembersInjector<DetailsActivity> {
  private final Provider<ComponentsFactoryWrapper> factoriesProvider;

  private final Provider<DetailsViewModel.Factory> viewModelFactoryProvider;

  private final Provider<IssueFiltersNavigator> issueNavigationProvider;

  public DetailsActivity_MembersInjector(Provider<ComponentsFactoryWrapper> factoriesProvider,
      Provider<DetailsViewModel.Factory> viewModelFactoryProvider,
      Provider<IssueFiltersNavigator> issueNavigationProvider) {
    this.factoriesProvider = factoriesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.issueNavigationProvider = issueNavigationProvider;
  }

  public static MembersInjector<DetailsActivity> create(
      Provider<ComponentsFactoryWrapper> factoriesProvider,
      Provider<DetailsViewModel.Factory> viewModelFactoryProvider,
      Provider<IssueFiltersNavigator> issueNavigationProvider) {
    return new DetailsActivity_MembersInjector(factoriesProvider, viewModelFactoryProvider, issueNavigationProvider);
  }

  @Override
  public void injectMembers(DetailsActivity instance) {
    // Each provider is resolved right before its field is set, in this order. If a later get()
    // throws, the earlier fields stay assigned and the rest stay unset.
    injectFactories(instance, factoriesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectIssueNavigation(instance, issueNavigationProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package. The value is not
   * null-checked.
   */
  public static void injectFactories(DetailsActivity instance, ComponentsFactoryWrapper factories) {
    instance.factories = factories;
  }

  public static void injectViewModelFactory(DetailsActivity instance,
      DetailsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectIssueNavigation(DetailsActivity instance,
      IssueFiltersNavigator issueNavigation) {
    instance.issueNavigation = issueNavigation;
  }
}
