/*
 * Supplies a WatchIssuePresenter by calling the presenter method of a WatchIssueInjectionHelper
 * module instance. get() forwards to provideInstance, which resolves only the fragment and hands
 * the interactor, schedulers config and error handler Providers on unopened. proxyPresenter calls
 * the module and turns a null result into an exception. Nothing is kept between calls, so every
 * get() runs the module method again.
 */
package net.obrino.jiraconnectandroid.issue.actions.watch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;

public final class WatchIssueActionFragment_WatchIssueInjectionHelper_PresenterFactory
    implements Factory<WatchIssuePresenter> {
  /**
   * Held directly rather than through a Provider, so one module object answers every get() on this
   * factory.
   */
  private final WatchIssueActionFragment.WatchIssueInjectionHelper module;

  private final Provider<WatchIssueActionFragment> fragmentProvider;

  private final Provider<WatchIssueInteractor> interactorProvider;

  private final Provider<SchedulersConfig> schedulersConfigProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public WatchIssueActionFragment_WatchIssueInjectionHelper_PresenterFactory(
      WatchIssueActionFragment.WatchIssueInjectionHelper module,
      Provider<WatchIssueActionFragment> fragmentProvider,
      Provider<WatchIssueInteractor> interactorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.interactorProvider = interactorProvider;
    this.schedulersConfigProvider = schedulersConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public WatchIssuePresenter get() {
    return provideInstance(
        module,
        fragmentProvider,
        interactorProvider,
        schedulersConfigProvider,
        errorHandlerProvider);
  }

  public static WatchIssuePresenter provideInstance(
      WatchIssueActionFragment.WatchIssueInjectionHelper module,
      Provider<WatchIssueActionFragment> fragmentProvider,
      Provider<WatchIssueInteractor> interactorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Only the fragment is opened here. The module receives the other three as Providers and
    // controls when, or whether, they are resolved.
    return proxyPresenter(
        module,
        fragmentProvider.get(),
        interactorProvider,
        schedulersConfigProvider,
        errorHandlerProvider);
  }

  public static WatchIssueActionFragment_WatchIssueInjectionHelper_PresenterFactory create(
      WatchIssueActionFragment.WatchIssueInjectionHelper module,
      Provider<WatchIssueActionFragment> fragmentProvider,
      Provider<WatchIssueInteractor> interactorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new WatchIssueActionFragment_WatchIssueInjectionHelper_PresenterFactory(
        module,
        fragmentProvider,
        interactorProvider,
        schedulersConfigProvider,
        errorHandlerProvider);
  }

  /**
   * Arguments reach the module as fragment, interactor, schedulers config, error handler, and this
   * order must match the module method. The transition factory uses the reverse order for the last
   * two.
   */
  public static WatchIssuePresenter proxyPresenter(
      WatchIssueActionFragment.WatchIssueInjectionHelper instance,
      WatchIssueActionFragment fragment,
      Provider<WatchIssueInteractor> interactorProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(instance.presenter(
        fragment,
        interactorProvider,
        schedulersConfigProvider,
        errorHandlerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
