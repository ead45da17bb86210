/*
 * Creates CreateSubTaskRedirectPresenter instances through its constructor. get passes the three
 * stored providers to provideInstance, which resolves them in the order issue repository,
 * scheduler configuration, error handler. It builds a new presenter on every call.
 * newCreateSubTaskRedirectPresenter does the same with instances already in hand.
 */
package net.obrino.jiraconnectandroid.issue.actions.subtask;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.issue.core.IssueRepository;

public final class CreateSubTaskRedirectPresenter_Factory implements Factory<CreateSubTaskRedirectPresenter> {
  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<SchedulersConfig> schedulersConfigProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public CreateSubTaskRedirectPresenter_Factory(
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.schedulersConfigProvider = schedulersConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CreateSubTaskRedirectPresenter get() {
    return provideInstance(issueRepositoryProvider, schedulersConfigProvider, errorHandlerProvider);
  }

  public static CreateSubTaskRedirectPresenter provideInstance(
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // A constructor call cannot return null, so no result check is needed here, unlike the
    // factories that call a helper's presenter method.
    return new CreateSubTaskRedirectPresenter(
        issueRepositoryProvider.get(),
        schedulersConfigProvider.get(),
        errorHandlerProvider.get());
  }

  /**
   * Only stores the providers; resolution waits until get.
   */
  public static CreateSubTaskRedirectPresenter_Factory create(
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new CreateSubTaskRedirectPresenter_Factory(
        issueRepositoryProvider,
        schedulersConfigProvider,
        errorHandlerProvider);
  }

  /**
   * The constructor takes the scheduler configuration before the error handler, the reverse of
   * LinkIssuePresenter's constructor, so arguments cannot be copied across between the two in the
   * same order.
   */
  public static CreateSubTaskRedirectPresenter newCreateSubTaskRedirectPresenter(
      IssueRepository issueRepository,
      SchedulersConfig schedulersConfig,
      ErrorHandler errorHandler) {
    return new CreateSubTaskRedirectPresenter(
        issueRepository,
        schedulersConfig,
        errorHandler);
  }
}
