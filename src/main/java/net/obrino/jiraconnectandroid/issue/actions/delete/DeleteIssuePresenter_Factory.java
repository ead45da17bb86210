/*
 * Builds a DeleteIssuePresenter through its constructor from an IssueRepository, a
 * SchedulersConfig and an ErrorHandler. get() resolves all three providers at call time and
 * constructs a new presenter. create only wraps the providers, and newDeleteIssuePresenter takes
 * values that are already resolved. The module-based factory in the same package differs: it
 * passes providers rather than instances and also needs the fragment.
 */
package net.obrino.jiraconnectandroid.issue.actions.delete;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.issue.core.IssueRepository;

public final class DeleteIssuePresenter_Factory implements Factory<DeleteIssuePresenter> {
  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<SchedulersConfig> schedulersConfigProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public DeleteIssuePresenter_Factory(Provider<IssueRepository> issueRepositoryProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.schedulersConfigProvider = schedulersConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DeleteIssuePresenter get() {
    return provideInstance(
        issueRepositoryProvider, schedulersConfigProvider, errorHandlerProvider);
  }

  public static DeleteIssuePresenter provideInstance(
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // The providers are resolved in argument order (repository, schedulers, then error handler),
    // and every call yields a separate presenter object.
    return new DeleteIssuePresenter(
        issueRepositoryProvider.get(), schedulersConfigProvider.get(), errorHandlerProvider.get());
  }

  public static DeleteIssuePresenter_Factory create(Provider<IssueRepository> issueRepositoryProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new DeleteIssuePresenter_Factory(issueRepositoryProvider, schedulersConfigProvider, errorHandlerProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the three dependencies.
   */
  public static DeleteIssuePresenter newDeleteIssuePresenter(IssueRepository issueRepository,
      SchedulersConfig schedulersConfig, ErrorHandler errorHandler) {
    return new DeleteIssuePresenter(issueRepository, schedulersConfig, errorHandler);
  }
}
