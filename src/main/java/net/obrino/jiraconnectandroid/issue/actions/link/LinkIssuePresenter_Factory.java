/*
 * Builds a LinkIssuePresenter directly through its constructor, unlike the factory in this package
 * that goes through LinkIssueActionFragment.LinkIssueInjectionHelper. get forwards the four stored
 * providers to provideInstance, which resolves each one and calls the constructor.
 * newLinkIssuePresenter skips providers and takes ready instances. No instance is cached, so each
 * get yields a new presenter.
 */
package net.obrino.jiraconnectandroid.issue.actions.link;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.issue.core.SuggestedIssueRepository;
import net.obrino.jiraconnectandroid.issue.system.LinkRepository;

public final class LinkIssuePresenter_Factory implements Factory<LinkIssuePresenter> {
  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<SuggestedIssueRepository> suggestedIssueRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulersConfig> schedulersConfigProvider;

  public LinkIssuePresenter_Factory(
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<SuggestedIssueRepository> suggestedIssueRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.suggestedIssueRepositoryProvider = suggestedIssueRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulersConfigProvider = schedulersConfigProvider;
  }

  @Override
  public LinkIssuePresenter get() {
    return provideInstance(
        linkRepositoryProvider,
        suggestedIssueRepositoryProvider,
        errorHandlerProvider,
        schedulersConfigProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the link repository is resolved first and the
   * scheduler configuration last. An exception from any provider stops construction before the
   * later providers are resolved.
   */
  public static LinkIssuePresenter provideInstance(
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<SuggestedIssueRepository> suggestedIssueRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    return new LinkIssuePresenter(
        linkRepositoryProvider.get(),
        suggestedIssueRepositoryProvider.get(),
        errorHandlerProvider.get(),
        schedulersConfigProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static LinkIssuePresenter_Factory create(
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<SuggestedIssueRepository> suggestedIssueRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    return new LinkIssuePresenter_Factory(
        linkRepositoryProvider,
        suggestedIssueRepositoryProvider,
        errorHandlerProvider,
        schedulersConfigProvider);
  }

  /**
   * Argument order must match the LinkIssuePresenter constructor: link repository, suggested issue
   * repository, error handler, then scheduler configuration.
   */
  public static LinkIssuePresenter newLinkIssuePresenter(
      LinkRepository linkRepository,
      SuggestedIssueRepository suggestedIssueRepository,
      ErrorHandler errorHandler,
      SchedulersConfig schedulersConfig) {
    return new LinkIssuePresenter(
        linkRepository,
        suggestedIssueRepository,
        errorHandler,
        schedulersConfig);
  }
}
