/*
 * Builds FilterShortcutsPresenter instances for Dagger from three providers, one per constructor
 * argument. get() and provideInstance pull a value from each provider and call the constructor, so
 * each get() yields a new presenter. create wraps providers into a factory, and
 * newFilterShortcutsPresenter constructs a presenter from values already in hand.
 */
package net.obrino.jiraconnectandroid.filter.shortcuts;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;

public final class FilterShortcutsPresenter_Factory implements Factory<FilterShortcutsPresenter> {
  private final Provider<FilterShortcutsInteractor> interactorProvider;

  private final Provider<SchedulersConfig> schedulersConfigProvider;

  private final Provider<ErrorHandler> errorsHandlerProvider;

  public FilterShortcutsPresenter_Factory(
      Provider<FilterShortcutsInteractor> interactorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorsHandlerProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersConfigProvider = schedulersConfigProvider;
    this.errorsHandlerProvider = errorsHandlerProvider;
  }

  @Override
  public FilterShortcutsPresenter get() {
    // No caching happens here: each call constructs another presenter.
    return provideInstance(interactorProvider, schedulersConfigProvider, errorsHandlerProvider);
  }

  public static FilterShortcutsPresenter provideInstance(
      Provider<FilterShortcutsInteractor> interactorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorsHandlerProvider) {
    // Values are fetched in constructor order: interactor, schedulers config, then error handler.
    return new FilterShortcutsPresenter(
        interactorProvider.get(), schedulersConfigProvider.get(), errorsHandlerProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched from them until get() is called.
   */
  public static FilterShortcutsPresenter_Factory create(
      Provider<FilterShortcutsInteractor> interactorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorsHandlerProvider) {
    return new FilterShortcutsPresenter_Factory(
        interactorProvider, schedulersConfigProvider, errorsHandlerProvider);
  }

  public static FilterShortcutsPresenter newFilterShortcutsPresenter(
      FilterShortcutsInteractor interactor,
      SchedulersConfig schedulersConfig,
      ErrorHandler errorsHandler) {
    return new FilterShortcutsPresenter(interactor, schedulersConfig, errorsHandler);
  }
}
