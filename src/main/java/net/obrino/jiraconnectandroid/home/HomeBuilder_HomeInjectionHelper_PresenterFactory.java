/*
 * Supplies the home screen's presenter to Dagger. get() resolves a HomeActivity from its provider
 * and passes it to the module's presenter method, along with the HomePresenter provider itself
 * rather than an instance. The static methods build the factory (create) or run the same steps
 * without one (provideInstance, proxyPresenter).
 */
package net.obrino.jiraconnectandroid.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeBuilder_HomeInjectionHelper_PresenterFactory implements Factory<HomeContract.Presenter> {
  private final HomeBuilder.HomeInjectionHelper module;

  private final Provider<HomeActivity> homeActivityProvider;

  private final Provider<HomePresenter> presenterProvider;

  public HomeBuilder_HomeInjectionHelper_PresenterFactory(HomeBuilder.HomeInjectionHelper module,
      Provider<HomeActivity> homeActivityProvider, Provider<HomePresenter> presenterProvider) {
    this.module = module;
    this.homeActivityProvider = homeActivityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeContract.Presenter get() {
    return provideInstance(module, homeActivityProvider, presenterProvider);
  }

  public static HomeContract.Presenter provideInstance(HomeBuilder.HomeInjectionHelper module,
      Provider<HomeActivity> homeActivityProvider, Provider<HomePresenter> presenterProvider) {
    // The activity is resolved here on each call, but the presenter provider is passed on
    // unresolved, so the module decides whether and when to call it.
    return proxyPresenter(module, homeActivityProvider.get(), presenterProvider);
  }

  public static HomeBuilder_HomeInjectionHelper_PresenterFactory create(
      HomeBuilder.HomeInjectionHelper module, Provider<HomeActivity> homeActivityProvider,
      Provider<HomePresenter> presenterProvider) {
    return new HomeBuilder_HomeInjectionHelper_PresenterFactory(module, homeActivityProvider, presenterProvider);
  }

  public static HomeContract.Presenter proxyPresenter(HomeBuilder.HomeInjectionHelper instance,
      HomeActivity homeActivity, Provider<HomePresenter> presenterProvider) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so this binding never yields null.
    return Preconditions.checkNotNull(instance.presenter(homeActivity, presenterProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
