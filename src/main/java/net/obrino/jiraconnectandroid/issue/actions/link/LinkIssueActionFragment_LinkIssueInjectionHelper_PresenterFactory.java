/*
 * Produces a LinkIssuePresenter by calling the presenter method of a
 * LinkIssueActionFragment.LinkIssueInjectionHelper instance held by the factory. A call to get
 * goes through provideInstance, which resolves only the fragment provider. It then goes through
 * proxyPresenter, which passes that fragment and the four unresolved dependency providers to the
 * helper and rejects a null result. Nothing is cached here, so every get resolves the fragment
 * again and asks the helper for another presenter. When the repository, error handler and
 * scheduler providers get resolved is decided by the helper's method, not by this class.
 */
package net.obrino.jiraconnectandroid.issue.actions.link;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.issue.core.SuggestedIssueRepository;
import net.obrino.jiraconnectandroid.issue.system.LinkRepository;

public final class LinkIssueActionFragment_LinkIssueInjectionHelper_PresenterFactory
  implements Factory<LinkIssuePresenter> {
  /**
   * Helper whose presenter method builds the result; it is held as an instance rather than a
   * provider, so the same helper serves every get call.
   */
  private final LinkIssueActionFragment.LinkIssueInjectionHelper module;

  /**
   * The only dependency this class resolves itself, once per get call and before the helper is
   * invoked.
   */
  private final Provider<LinkIssueActionFragment> fragmentProvider;

  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<SuggestedIssueRepository> suggestedIssueRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulersConfig> schedulersConfigProvider;

  public LinkIssueActionFragment_LinkIssueInjectionHelper_PresenterFactory(
      LinkIssueActionFragment.LinkIssueInjectionHelper module,
      Provider<LinkIssueActionFragment> fragmentProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<SuggestedIssueRepository> suggestedIssueRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.suggestedIssueRepositoryProvider = suggestedIssueRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulersConfigProvider = schedulersConfigProvider;
  }

  @Override
  public LinkIssuePresenter get() {
    return provideInstance(
        module,
        fragmentProvider,
        linkRepositoryProvider,
        suggestedIssueRepositoryProvider,
        errorHandlerProvider,
        schedulersConfigProvider);
  }

  public static LinkIssuePresenter provideInstance(
      LinkIssueActionFragment.LinkIssueInjectionHelper module,
      Provider<LinkIssueActionFragment> fragmentProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<SuggestedIssueRepository> suggestedIssueRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    // The fragment is resolved here, so proxyPresenter receives a concrete fragment while the
    // other four dependencies stay as providers.
    return proxyPresenter(
        module,
        fragmentProvider.get(),
        linkRepositoryProvider,
        suggestedIssueRepositoryProvider,
        errorHandlerProvider,
        schedulersConfigProvider);
  }

  /**
   * Only stores its arguments; no provider is resolved until get is called on the returned
   * factory.
   */
  public static LinkIssueActionFragment_LinkIssueInjectionHelper_PresenterFactory create(
      LinkIssueActionFragment.LinkIssueInjectionHelper module,
      Provider<LinkIssueActionFragment> fragmentProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<SuggestedIssueRepository> suggestedIssueRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    return new LinkIssueActionFragment_LinkIssueInjectionHelper_PresenterFactory(
        module,
        fragmentProvider,
        linkRepositoryProvider,
        suggestedIssueRepositoryProvider,
        errorHandlerProvider,
        schedulersConfigProvider);
  }

  /**
   * Takes an already resolved fragment, so it can be called directly without a fragment provider.
   */
  public static LinkIssuePresenter proxyPresenter(
      LinkIssueActionFragment.LinkIssueInjectionHelper instance,
      LinkIssueActionFragment fragment,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<SuggestedIssueRepository> suggestedIssueRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    // If the helper's presenter method returns null, checkNotNull throws a NullPointerException
    // carrying this message instead of handing null back to the caller.
    return Preconditions.checkNotNull(
        instance.presenter(
            fragment,
            linkRepositoryProvider,
            suggestedIssueRepositoryProvider,
            errorHandlerProvider,
            schedulersConfigProvider
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
