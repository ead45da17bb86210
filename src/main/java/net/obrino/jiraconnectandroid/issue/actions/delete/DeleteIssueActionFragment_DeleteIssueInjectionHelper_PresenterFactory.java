/*
 * Supplies a DeleteIssuePresenter to Dagger by calling the presenter method of the fragment's
 * DeleteIssueInjectionHelper module. get() passes the stored module and providers to
 * provideInstance. provideInstance resolves only the fragment right away and hands the repository,
 * schedulers and error-handler providers on unresolved. proxyPresenter then calls the module and
 * rejects a null result. The constructor and create only capture their arguments, so nothing is
 * resolved until get() runs.
 */
package net.obrino.jiraconnectandroid.issue.actions.delete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.issue.core.IssueRepository;

public final class DeleteIssueActionFragment_DeleteIssueInjectionHelper_PresenterFactory implements Factory<DeleteIssuePresenter> {
  /**
   * The module whose presenter method actually builds the presenter; a null module makes
   * proxyPresenter throw NullPointerException when it dereferences it.
   */
  private final DeleteIssueActionFragment.DeleteIssueInjectionHelper module;

  private final Provider<DeleteIssueActionFragment> fragmentProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<SchedulersConfig> schedulersConfigProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public DeleteIssueActionFragment_DeleteIssueInjectionHelper_PresenterFactory(
      DeleteIssueActionFragment.DeleteIssueInjectionHelper module,
      Provider<DeleteIssueActionFragment> fragmentProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.schedulersConfigProvider = schedulersConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DeleteIssuePresenter get() {
    return provideInstance(
        module,
        fragmentProvider,
        issueRepositoryProvider,
        schedulersConfigProvider,
        errorHandlerProvider);
  }

  public static DeleteIssuePresenter provideInstance(
      DeleteIssueActionFragment.DeleteIssueInjectionHelper module,
      Provider<DeleteIssueActionFragment> fragmentProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // The fragment is resolved here on every call, but the other three stay as providers. The
    // module therefore decides when, or whether, to call get() on them.
    return proxyPresenter(
        module,
        fragmentProvider.get(),
        issueRepositoryProvider,
        schedulersConfigProvider,
        errorHandlerProvider);
  }

  public static DeleteIssueActionFragment_DeleteIssueInjectionHelper_PresenterFactory create(
      DeleteIssueActionFragment.DeleteIssueInjectionHelper module,
      Provider<DeleteIssueActionFragment> fragmentProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new DeleteIssueActionFragment_DeleteIssueInjectionHelper_PresenterFactory(
        module,
        fragmentProvider,
        issueRepositoryProvider,
        schedulersConfigProvider,
        errorHandlerProvider);
  }

  public static DeleteIssuePresenter proxyPresenter(
      DeleteIssueActionFragment.DeleteIssueInjectionHelper instance,
      DeleteIssueActionFragment fragment,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // callers of get() never receive a null presenter.
    return Preconditions.checkNotNull(instance.presenter(fragment, issueRepositoryProvider, schedulersConfigProvider, errorHandlerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
