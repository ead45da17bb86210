/*
 * Produces a CreateSubTaskRedirectFragment.MyPresenter by calling the presenter method of a
 * CreateSubTaskRedirectFragment.CreateSubTaskInjectionHelper instance. get runs provideInstance,
 * which resolves the fragment provider. It then runs proxyPresenter, which hands the fragment and
 * the unresolved CreateSubTaskRedirectPresenter provider to the helper and rejects a null result.
 * Whether and when that presenter provider is resolved is left to the helper's method. Nothing is
 * cached here, so each get asks the helper again.
 */
package net.obrino.jiraconnectandroid.issue.actions.subtask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSubTaskRedirectFragment_CreateSubTaskInjectionHelper_PresenterFactory
  implements Factory<CreateSubTaskRedirectFragment.MyPresenter> {
  private final CreateSubTaskRedirectFragment.CreateSubTaskInjectionHelper module;

  private final Provider<CreateSubTaskRedirectFragment> fragmentRedirectProvider;

  /**
   * Passed on to the helper as a provider and never resolved by this class.
   */
  private final Provider<CreateSubTaskRedirectPresenter> presenterProvider;

  public CreateSubTaskRedirectFragment_CreateSubTaskInjectionHelper_PresenterFactory(
      CreateSubTaskRedirectFragment.CreateSubTaskInjectionHelper module,
      Provider<CreateSubTaskRedirectFragment> fragmentRedirectProvider,
      Provider<CreateSubTaskRedirectPresenter> presenterProvider) {
    this.module = module;
    this.fragmentRedirectProvider = fragmentRedirectProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CreateSubTaskRedirectFragment.MyPresenter get() {
    return provideInstance(module, fragmentRedirectProvider, presenterProvider);
  }

  public static CreateSubTaskRedirectFragment.MyPresenter provideInstance(
      CreateSubTaskRedirectFragment.CreateSubTaskInjectionHelper module,
      Provider<CreateSubTaskRedirectFragment> fragmentRedirectProvider,
      Provider<CreateSubTaskRedirectPresenter> presenterProvider) {
    return proxyPresenter(module, fragmentRedirectProvider.get(), presenterProvider);
  }

  /**
   * Stores its arguments without resolving any provider.
   */
  public static CreateSubTaskRedirectFragment_CreateSubTaskInjectionHelper_PresenterFactory create(
      CreateSubTaskRedirectFragment.CreateSubTaskInjectionHelper module,
      Provider<CreateSubTaskRedirectFragment> fragmentRedirectProvider,
      Provider<CreateSubTaskRedirectPresenter> presenterProvider) {
    return new CreateSubTaskRedirectFragment_CreateSubTaskInjectionHelper_PresenterFactory(
        module,
        fragmentRedirectProvider,
        presenterProvider);
  }

  public static CreateSubTaskRedirectFragment.MyPresenter proxyPresenter(
      CreateSubTaskRedirectFragment.CreateSubTaskInjectionHelper instance,
      CreateSubTaskRedirectFragment fragment,
      Provider<CreateSubTaskRedirectPresenter> presenterProvider) {
    // A null returned by the helper makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.presenter(fragment, presenterProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
