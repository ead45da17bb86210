/*
 * Builds a WatchIssuePresenter through its constructor from a WatchIssueInteractor, a
 * SchedulersConfig and an ErrorHandler. Unlike the module-based watch presenter factory, this one
 * opens every Provider itself and holds no module. create wraps Providers in a new factory, and
 * newWatchIssuePresenter builds from ready objects.
 */
package net.obrino.jiraconnectandroid.issue.actions.watch;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;

public final class WatchIssuePresenter_Factory
    implements Factory<WatchIssuePresenter> {
  private final Provider<WatchIssueInteractor> watchIssueInteractorProvider;

  private final Provider<SchedulersConfig> schedulersConfigProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public WatchIssuePresenter_Factory(
      Provider<WatchIssueInteractor> watchIssueInteractorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.watchIssueInteractorProvider = watchIssueInteractorProvider;
    this.schedulersConfigProvider = schedulersConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public WatchIssuePresenter get() {
    return provideInstance(
        watchIssueInteractorProvider, schedulersConfigProvider, errorHandlerProvider);
  }

  public static WatchIssuePresenter provideInstance(
      Provider<WatchIssueInteractor> watchIssueInteractorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // The Providers are opened left to right: interactor, schedulers config, error handler. Each
    // get() returns a new presenter, and if one Provider throws, the later ones are not called.
    return new WatchIssuePresenter(
        watchIssueInteractorProvider.get(),
        schedulersConfigProvider.get(),
        errorHandlerProvider.get());
  }

  public static WatchIssuePresenter_Factory create(
      Provider<WatchIssueInteractor> watchIssueInteractorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new WatchIssuePresenter_Factory(
        watchIssueInteractorProvider, schedulersConfigProvider, errorHandlerProvider);
  }

  /**
   * Constructs without any Provider, in the constructor's order: interactor, schedulers config,
   * error handler.
   */
  public static WatchIssuePresenter newWatchIssuePresenter(
      WatchIssueInteractor watchIssueInteractor,
      SchedulersConfig schedulersConfig,
      ErrorHandler errorHandler) {
    return new WatchIssuePresenter(
        watchIssueInteractor, schedulersConfig, errorHandler);
  }
}
