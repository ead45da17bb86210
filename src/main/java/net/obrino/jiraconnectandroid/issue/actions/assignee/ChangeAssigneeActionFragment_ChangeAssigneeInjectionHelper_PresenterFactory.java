/*
 * Supplies a ChangeAssigneePresenter by calling the presenter method of a
 * ChangeAssigneeActionFragment.ChangeAssigneeInjectionHelper module instance. Only the fragment is
 * resolved from its provider before that call. The interactor and error-handler providers are
 * handed over unresolved, so the module method decides when, or whether, to call them. get(),
 * provideInstance and proxyPresenter form one chain, and proxyPresenter refuses a null presenter.
 */
package net.obrino.jiraconnectandroid.issue.actions.assignee;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;

public final class ChangeAssigneeActionFragment_ChangeAssigneeInjectionHelper_PresenterFactory implements Factory<ChangeAssigneePresenter> {
  /**
   * The module object is held directly rather than through a Provider, so every presenter this
   * factory yields comes from the same module instance.
   */
  private final ChangeAssigneeActionFragment.ChangeAssigneeInjectionHelper module;

  private final Provider<ChangeAssigneeActionFragment> fragmentProvider;

  private final Provider<ChangeAssigneeInteractor> interactorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ChangeAssigneeActionFragment_ChangeAssigneeInjectionHelper_PresenterFactory(
      ChangeAssigneeActionFragment.ChangeAssigneeInjectionHelper module,
      Provider<ChangeAssigneeActionFragment> fragmentProvider,
      Provider<ChangeAssigneeInteractor> interactorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.interactorProvider = interactorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ChangeAssigneePresenter get() {
    return provideInstance(module, fragmentProvider, interactorProvider, errorHandlerProvider);
  }

  public static ChangeAssigneePresenter provideInstance(
      ChangeAssigneeActionFragment.ChangeAssigneeInjectionHelper module,
      Provider<ChangeAssigneeActionFragment> fragmentProvider,
      Provider<ChangeAssigneeInteractor> interactorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Only the fragment is resolved here with get(). The other two providers are passed on as
    // Provider objects, so this call does not itself create an interactor or an error handler.
    return proxyPresenter(module, fragmentProvider.get(), interactorProvider, errorHandlerProvider);
  }

  public static ChangeAssigneeActionFragment_ChangeAssigneeInjectionHelper_PresenterFactory create(
      ChangeAssigneeActionFragment.ChangeAssigneeInjectionHelper module,
      Provider<ChangeAssigneeActionFragment> fragmentProvider,
      Provider<ChangeAssigneeInteractor> interactorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ChangeAssigneeActionFragment_ChangeAssigneeInjectionHelper_PresenterFactory(module, fragmentProvider, interactorProvider, errorHandlerProvider);
  }

  public static ChangeAssigneePresenter proxyPresenter(
      ChangeAssigneeActionFragment.ChangeAssigneeInjectionHelper instance,
      ChangeAssigneeActionFragment fragment,
      Provider<ChangeAssigneeInteractor> interactor,
      Provider<ErrorHandler> errorHandler) {
    // A null presenter from the module is not passed on: Preconditions.checkNotNull throws with
    // the given message instead, so callers of get() receive a presenter or an exception, never
    // null.
    return Preconditions.checkNotNull(instance.presenter(fragment, interactor, errorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
