/*
 * Supplies a TransitIssuePresenter by calling the presenter method of a
 * TransitIssueInjectionHelper module instance. get() passes everything to provideInstance, which
 * resolves only the fragment and passes the interactor, error handler and schedulers config onward
 * still wrapped in their Providers. proxyPresenter then calls the module and rejects a null
 * result. No presenter is stored here, so every get() call runs the module method again.
 */
package net.obrino.jiraconnectandroid.issue.actions.transition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;

public final class TransitIssueActionFragment_TransitIssueInjectionHelper_PresenterFactory
    implements Factory<TransitIssuePresenter> {
  /**
   * Held as a plain reference rather than a Provider, so the same module object serves every get()
   * call on this factory.
   */
  private final TransitIssueActionFragment.TransitIssueInjectionHelper module;

  private final Provider<TransitIssueActionFragment> fragmentProvider;

  private final Provider<TransitIssueInteractor> transitIssueInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SchedulersConfig> schedulersConfigProvider;

  public TransitIssueActionFragment_TransitIssueInjectionHelper_PresenterFactory(
      TransitIssueActionFragment.TransitIssueInjectionHelper module,
      Provider<TransitIssueActionFragment> fragmentProvider,
      Provider<TransitIssueInteractor> transitIssueInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.transitIssueInteractorProvider = transitIssueInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulersConfigProvider = schedulersConfigProvider;
  }

  @Override
  public TransitIssuePresenter get() {
    return provideInstance(
        module,
        fragmentProvider,
        transitIssueInteractorProvider,
        errorHandlerProvider,
        schedulersConfigProvider);
  }

  public static TransitIssuePresenter provideInstance(
      TransitIssueActionFragment.TransitIssueInjectionHelper module,
      Provider<TransitIssueActionFragment> fragmentProvider,
      Provider<TransitIssueInteractor> transitIssueInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    // Only the fragment is taken out of its Provider here. The other three Providers reach the
    // module unopened, so the module decides whether and when those dependencies are created.
    return proxyPresenter(
        module,
        fragmentProvider.get(),
        transitIssueInteractorProvider,
        errorHandlerProvider,
        schedulersConfigProvider);
  }

  public static TransitIssueActionFragment_TransitIssueInjectionHelper_PresenterFactory create(
      TransitIssueActionFragment.TransitIssueInjectionHelper module,
      Provider<TransitIssueActionFragment> fragmentProvider,
      Provider<TransitIssueInteractor> transitIssueInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    return new TransitIssueActionFragment_TransitIssueInjectionHelper_PresenterFactory(
        module,
        fragmentProvider,
        transitIssueInteractorProvider,
        errorHandlerProvider,
        schedulersConfigProvider);
  }

  /**
   * Arguments go to the module as fragment, interactor, error handler, schedulers config, and this
   * order must match the module method's parameter list. The watch factory in this package passes
   * schedulers config before error handler instead.
   */
  public static TransitIssuePresenter proxyPresenter(
      TransitIssueActionFragment.TransitIssueInjectionHelper instance,
      TransitIssueActionFragment fragment,
      Provider<TransitIssueInteractor> interactorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SchedulersConfig> schedulersConfigProvider) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a null never reaches the caller of get().
    return Preconditions.checkNotNull(instance.presenter(
        fragment,
        interactorProvider,
        errorHandlerProvider,
        schedulersConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
