/*
 * Supplies FilterRendererFactory objects from four dependencies: an IssuesSearchRepository, a
 * FiltersRepository, an IssueFieldComposeRendererInteractor and a NavigationHelper. The
 * constructor and create keep the four providers untouched, and get() forwards them to
 * provideInstance. provideInstance resolves each provider and passes the results to the
 * FilterRendererFactory constructor. newFilterRendererFactory covers callers that already hold the
 * four objects.
 */
package com.fenbenia.dashboards.details.gadget.filterBased;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.compose.IssueFieldComposeRendererInteractor;
import net.obrino.jiraconnectandroid.core.repository.filter.FiltersRepository;
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssuesSearchRepository;
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper;

public final class FilterRendererFactory_Factory implements Factory<FilterRendererFactory> {
  private final Provider<IssuesSearchRepository> issuesSearchRepositoryProvider;

  private final Provider<FiltersRepository> filterRepositoryProvider;

  /**
   * Supplies the IssueFieldComposeRendererInteractor, which is passed third to the
   * FilterRendererFactory constructor.
   */
  private final Provider<IssueFieldComposeRendererInteractor> issueFieldRendererProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public FilterRendererFactory_Factory(
      Provider<IssuesSearchRepository> issuesSearchRepositoryProvider,
      Provider<FiltersRepository> filterRepositoryProvider,
      Provider<IssueFieldComposeRendererInteractor> issueFieldRendererProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    this.issuesSearchRepositoryProvider = issuesSearchRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.issueFieldRendererProvider = issueFieldRendererProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  @Override
  public FilterRendererFactory get() {
    // No instance is kept, so each call returns a new FilterRendererFactory. Whether the four
    // dependencies are shared between calls depends on the providers.
    return provideInstance(issuesSearchRepositoryProvider, filterRepositoryProvider, issueFieldRendererProvider, navigationHelperProvider);
  }

  public static FilterRendererFactory provideInstance(
      Provider<IssuesSearchRepository> issuesSearchRepositoryProvider,
      Provider<FiltersRepository> filterRepositoryProvider,
      Provider<IssueFieldComposeRendererInteractor> issueFieldRendererProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    // The four providers are called in argument order, search repository first and navigation
    // helper last. A failing provider aborts construction and leaves the rest uncalled.
    return new FilterRendererFactory(issuesSearchRepositoryProvider.get(), filterRepositoryProvider.get(), issueFieldRendererProvider.get(), navigationHelperProvider.get());
  }

  public static FilterRendererFactory_Factory create(
      Provider<IssuesSearchRepository> issuesSearchRepositoryProvider,
      Provider<FiltersRepository> filterRepositoryProvider,
      Provider<IssueFieldComposeRendererInteractor> issueFieldRendererProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    // Wraps the providers without calling them.
    return new FilterRendererFactory_Factory(issuesSearchRepositoryProvider, filterRepositoryProvider, issueFieldRendererProvider, navigationHelperProvider);
  }

  public static FilterRendererFactory newFilterRendererFactory(
      IssuesSearchRepository issuesSearchRepository, FiltersRepository filterRepository,
      IssueFieldComposeRendererInteractor issueFieldRenderer,
      NavigationHelper navigationHelper) {
    // Same construction as provideInstance, with the four objects supplied by the caller.
    return new FilterRendererFactory(issuesSearchRepository, filterRepository, issueFieldRenderer, navigationHelper);
  }
}
