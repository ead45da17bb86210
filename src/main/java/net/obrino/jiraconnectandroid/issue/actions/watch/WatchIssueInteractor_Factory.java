/*
 * Builds a WatchIssueInteractor through its constructor from an issue repository and a watch
 * repository. get() sends the stored Providers to provideInstance, which opens both and
 * constructs. newWatchIssueInteractor does the same from ready repositories.
 */
package net.obrino.jiraconnectandroid.issue.actions.watch;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.core.IssueRepository;
import net.obrino.jiraconnectandroid.issue.system.WatchRepository;

public final class WatchIssueInteractor_Factory
    implements Factory<WatchIssueInteractor> {
  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<WatchRepository> watchRepositoryProvider;

  public WatchIssueInteractor_Factory(
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<WatchRepository> watchRepositoryProvider) {
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.watchRepositoryProvider = watchRepositoryProvider;
  }

  @Override
  public WatchIssueInteractor get() {
    return provideInstance(
        issueRepositoryProvider, watchRepositoryProvider);
  }

  public static WatchIssueInteractor provideInstance(
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<WatchRepository> watchRepositoryProvider) {
    // The issue repository is opened before the watch repository, and every call returns a new
    // interactor.
    return new WatchIssueInteractor(
        issueRepositoryProvider.get(), watchRepositoryProvider.get());
  }

  public static WatchIssueInteractor_Factory create(
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<WatchRepository> watchRepositoryProvider) {
    return new WatchIssueInteractor_Factory(
        issueRepositoryProvider, watchRepositoryProvider);
  }

  /**
   * Skips the Providers entirely, and the argument order must match the interactor's constructor.
   */
  public static WatchIssueInteractor newWatchIssueInteractor(
      IssueRepository issueRepository, WatchRepository watchRepository) {
    return new WatchIssueInteractor(issueRepository, watchRepository);
  }
}
