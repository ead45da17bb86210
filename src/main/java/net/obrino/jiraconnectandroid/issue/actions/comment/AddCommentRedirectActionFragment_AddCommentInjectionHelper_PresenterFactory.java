/*
 * Supplies an AddCommentRedirectActionPresenter by delegating to the presenter method of an
 * AddCommentRedirectActionFragment.AddCommentInjectionHelper module. Of the five providers, only
 * the fragment one is resolved here. The SLA repository, issue repository, schedulers config and
 * error handler are passed on as Provider objects for the module method to resolve. get(),
 * provideInstance and proxyPresenter form one chain, and proxyPresenter refuses a null presenter
 * with an exception.
 */
package net.obrino.jiraconnectandroid.issue.actions.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.issue.core.IssueRepository;
import net.obrino.jiraconnectandroid.issue.custom.SlaRepository;

public final class AddCommentRedirectActionFragment_AddCommentInjectionHelper_PresenterFactory implements Factory<AddCommentRedirectActionPresenter> {
  /**
   * The module instance is held directly, so every presenter produced by this factory comes from
   * the same helper object.
   */
  private final AddCommentRedirectActionFragment.AddCommentInjectionHelper module;

  /**
   * This is the only dependency resolved before the module method runs, so each presenter is built
   * against whatever fragment this provider returns at that call.
   */
  private final Provider<AddCommentRedirectActionFragment> fragmentRedirectProvider;

  private final Provider<SlaRepository> slaRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<SchedulersConfig> schedulersConfigProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public AddCommentRedirectActionFragment_AddCommentInjectionHelper_PresenterFactory(
      AddCommentRedirectActionFragment.AddCommentInjectionHelper module,
      Provider<AddCommentRedirectActionFragment> fragmentRedirectProvider,
      Provider<SlaRepository> slaRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.fragmentRedirectProvider = fragmentRedirectProvider;
    this.slaRepositoryProvider = slaRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.schedulersConfigProvider = schedulersConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AddCommentRedirectActionPresenter get() {
    // The instance method only hands its stored module and providers to the static chain. This
    // lets the static methods be used without building a factory.
    return provideInstance(module, fragmentRedirectProvider, slaRepositoryProvider, issueRepositoryProvider, schedulersConfigProvider, errorHandlerProvider);
  }

  public static AddCommentRedirectActionPresenter provideInstance(
      AddCommentRedirectActionFragment.AddCommentInjectionHelper module,
      Provider<AddCommentRedirectActionFragment> fragmentRedirectProvider,
      Provider<SlaRepository> slaRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // The fragment is resolved first, so a failure in its provider stops the call before the
    // module method sees any of the other four providers.
    return proxyPresenter(module, fragmentRedirectProvider.get(), slaRepositoryProvider, issueRepositoryProvider, schedulersConfigProvider, errorHandlerProvider);
  }

  public static AddCommentRedirectActionFragment_AddCommentInjectionHelper_PresenterFactory create(
      AddCommentRedirectActionFragment.AddCommentInjectionHelper module,
      Provider<AddCommentRedirectActionFragment> fragmentRedirectProvider,
      Provider<SlaRepository> slaRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new AddCommentRedirectActionFragment_AddCommentInjectionHelper_PresenterFactory(module, fragmentRedirectProvider, slaRepositoryProvider, issueRepositoryProvider, schedulersConfigProvider, errorHandlerProvider);
  }

  public static AddCommentRedirectActionPresenter proxyPresenter(
      AddCommentRedirectActionFragment.AddCommentInjectionHelper instance,
      AddCommentRedirectActionFragment fragment,
      Provider<SlaRepository> slaRepository,
      Provider<IssueRepository> issueRepository,
      Provider<SchedulersConfig> schedulers,
      Provider<ErrorHandler> errorHandler) {
    // checkNotNull throws with the given message when the module returns null, so get() either
    // returns a presenter or fails; it never hands out null.
    return Preconditions.checkNotNull(instance.presenter(fragment, slaRepository, issueRepository, schedulers, errorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
