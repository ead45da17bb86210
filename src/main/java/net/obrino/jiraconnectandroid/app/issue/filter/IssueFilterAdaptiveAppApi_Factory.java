/*
 * Supplies IssueFilterAdaptiveAppApi to Dagger, wiring in a FilterRepository. The factory stores
 * only the Provider passed to create, and each get asks that Provider for a repository before
 * constructing a new api object around it.
 */
package net.obrino.jiraconnectandroid.app.issue.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.filter.core.FilterRepository;

public final class IssueFilterAdaptiveAppApi_Factory implements Factory<IssueFilterAdaptiveAppApi> {
  private final Provider<FilterRepository> filterRepositoryProvider;

  public IssueFilterAdaptiveAppApi_Factory(
      Provider<FilterRepository> filterRepositoryProvider) {
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public IssueFilterAdaptiveAppApi get() {
    return provideInstance(filterRepositoryProvider);
  }

  public static IssueFilterAdaptiveAppApi provideInstance(
      Provider<FilterRepository> filterRepositoryProvider) {
    return new IssueFilterAdaptiveAppApi(filterRepositoryProvider.get());
  }

  public static IssueFilterAdaptiveAppApi_Factory create(
      Provider<FilterRepository> filterRepositoryProvider) {
    // A new factory per call, unlike the no-dependency factories, because each one captures its
    // own Provider.
    return new IssueFilterAdaptiveAppApi_Factory(filterRepositoryProvider);
  }

  public static IssueFilterAdaptiveAppApi newIssueFilterAdaptiveAppApi(
      FilterRepository filterRepository) {
    return new IssueFilterAdaptiveAppApi(filterRepository);
  }
}
