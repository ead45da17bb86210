/*
 * Supplies IssueSearchPresenter objects that need a SchedulersConfig, an IssueSearchInteractor and
 * an ErrorHandler. Each get resolves the three Providers and passes the values to the presenter
 * constructor in that order, building a new presenter every time. The interactor Provider may
 * itself assemble repositories and a preview interactor, so one get can build a sizable object
 * graph.
 */
package net.obrino.jiraconnectandroid.issue.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;

public final class IssueSearchPresenter_Factory implements Factory<IssueSearchPresenter> {
  private final Provider<SchedulersConfig> schedulersProvider;

  /**
   * Resolving this Provider can build a full IssueSearchInteractor with its own repositories on
   * each call unless that binding is scoped.
   */
  private final Provider<IssueSearchInteractor> issueSearchInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public IssueSearchPresenter_Factory(Provider<SchedulersConfig> schedulersProvider,
      Provider<IssueSearchInteractor> issueSearchInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.issueSearchInteractorProvider = issueSearchInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public IssueSearchPresenter get() {
    return provideInstance(schedulersProvider, issueSearchInteractorProvider, errorHandlerProvider);
  }

  public static IssueSearchPresenter provideInstance(
      Provider<SchedulersConfig> schedulersProvider,
      Provider<IssueSearchInteractor> issueSearchInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Arguments follow the constructor's order: schedulers, interactor, then error handler. A
    // Provider that throws aborts construction before any presenter exists.
    return new IssueSearchPresenter(schedulersProvider.get(), issueSearchInteractorProvider.get(), errorHandlerProvider.get());
  }

  public static IssueSearchPresenter_Factory create(
      Provider<SchedulersConfig> schedulersProvider,
      Provider<IssueSearchInteractor> issueSearchInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new IssueSearchPresenter_Factory(schedulersProvider, issueSearchInteractorProvider, errorHandlerProvider);
  }

  public static IssueSearchPresenter newIssueSearchPresenter(SchedulersConfig schedulersConfig,
      IssueSearchInteractor issueSearchInteractor, ErrorHandler errorHandler) {
    return new IssueSearchPresenter(schedulersConfig, issueSearchInteractor, errorHandler);
  }
}
