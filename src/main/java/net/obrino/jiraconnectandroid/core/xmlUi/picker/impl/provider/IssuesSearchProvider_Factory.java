/*
 * Builds IssuesSearchProvider instances for injection from a Provider of IssuesSearchRepository
 * held under the name latestIssuesSearchRepositoryProvider. get reads that Provider on each call,
 * while the static helpers build the factory or a provider directly.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.issue.search.IssuesSearchRepository;

public final class IssuesSearchProvider_Factory implements Factory<IssuesSearchProvider> {
  private final Provider<IssuesSearchRepository> latestIssuesSearchRepositoryProvider;

  public IssuesSearchProvider_Factory(
      Provider<IssuesSearchRepository> latestIssuesSearchRepositoryProvider) {
    this.latestIssuesSearchRepositoryProvider = latestIssuesSearchRepositoryProvider;
  }

  @Override
  public IssuesSearchProvider get() {
    return provideInstance(latestIssuesSearchRepositoryProvider);
  }

  public static IssuesSearchProvider provideInstance(
      Provider<IssuesSearchRepository> latestIssuesSearchRepositoryProvider) {
    // Each call asks the Provider again and returns a new IssuesSearchProvider; nothing is cached
    // here.
    return new IssuesSearchProvider(latestIssuesSearchRepositoryProvider.get());
  }

  public static IssuesSearchProvider_Factory create(
      Provider<IssuesSearchRepository> latestIssuesSearchRepositoryProvider) {
    return new IssuesSearchProvider_Factory(latestIssuesSearchRepositoryProvider);
  }

  public static IssuesSearchProvider newIssuesSearchProvider(
      IssuesSearchRepository latestIssuesSearchRepository) {
    // Takes a ready repository and skips the Provider lookup.
    return new IssuesSearchProvider(latestIssuesSearchRepository);
  }
}
