/*
 * Builds a TransitIssuePresenter by calling its constructor with an interactor, a SchedulersConfig
 * and an ErrorHandler. Unlike the module-based presenter factory for the transition fragment, this
 * one opens all three Providers itself before construction and holds no module.
 */
package net.obrino.jiraconnectandroid.issue.actions.transition;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;

public final class TransitIssuePresenter_Factory
    implements Factory<TransitIssuePresenter> {
  private final Provider<TransitIssueInteractor> interactorProvider;

  private final Provider<SchedulersConfig> schedulersConfigProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public TransitIssuePresenter_Factory(
      Provider<TransitIssueInteractor> interactorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersConfigProvider = schedulersConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TransitIssuePresenter get() {
    return provideInstance(
        interactorProvider, schedulersConfigProvider, errorHandlerProvider);
  }

  public static TransitIssuePresenter provideInstance(
      Provider<TransitIssueInteractor> interactorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Each get() opens the three Providers left to right and returns a new presenter. Calls share
    // objects only if the Providers themselves hand back the same instances.
    return new TransitIssuePresenter(
        interactorProvider.get(),
        schedulersConfigProvider.get(),
        errorHandlerProvider.get());
  }

  public static TransitIssuePresenter_Factory create(
      Provider<TransitIssueInteractor> interactorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new TransitIssuePresenter_Factory(
        interactorProvider, schedulersConfigProvider, errorHandlerProvider);
  }

  /**
   * Constructs from ready objects without any Provider, in constructor order: interactor,
   * schedulers config, error handler.
   */
  public static TransitIssuePresenter newTransitIssuePresenter(
      TransitIssueInteractor interactor,
      SchedulersConfig schedulersConfig,
      ErrorHandler errorHandler) {
    return new TransitIssuePresenter(interactor, schedulersConfig, errorHandler);
  }
}
