/*
 * Builds LoginInteractor instances for Dagger. The factory keeps one Provider per injected
 * dependency. Each get() creates a new object with the no-argument constructor and then fills its
 * seven fields through the static setters of LoginInteractor_MembersInjector. Because injection
 * happens after construction, the constructor cannot rely on any of these fields. The static
 * create and provideInstance methods let callers build the factory, or an instance, straight from
 * the providers.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import coil.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.app.auth.AuthManager;
import net.obrino.jiraconnectandroid.core.config.PrefetchInteractor;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.LoginRestRepository;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  /**
   * A provider is asked for its value on every get(), so whether a dependency is shared is decided
   * by the provider supplied, not by this class.
   */
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LoginRestRepository> loginRestRepositoryProvider;

  private final Provider<ImageLoader.Builder> coilBuilderProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefetchInteractor> prefetchInteractorProvider;

  private final Provider<OkHttpContainer> okHttpContainerProvider;

  public LoginInteractor_Factory(Provider<MyApplication> myApplicationProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LoginRestRepository> loginRestRepositoryProvider,
      Provider<ImageLoader.Builder> coilBuilderProvider, Provider<AuthManager> authManagerProvider,
      Provider<PrefetchInteractor> prefetchInteractorProvider,
      Provider<OkHttpContainer> okHttpContainerProvider) {
    this.myApplicationProvider = myApplicationProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.loginRestRepositoryProvider = loginRestRepositoryProvider;
    this.coilBuilderProvider = coilBuilderProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefetchInteractorProvider = prefetchInteractorProvider;
    this.okHttpContainerProvider = okHttpContainerProvider;
  }

  /**
   * No caching: each call returns a separate interactor with its own disposables and captcha
   * emitter.
   */
  @Override
  public LoginInteractor get() {
    return provideInstance(myApplicationProvider, accountRepositoryProvider, loginRestRepositoryProvider, coilBuilderProvider, authManagerProvider, prefetchInteractorProvider, okHttpContainerProvider);
  }

  /**
   * Each setter only assigns its own field and none reads another, so the order of these calls
   * does not change the result.
   */
  public static LoginInteractor provideInstance(Provider<MyApplication> myApplicationProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LoginRestRepository> loginRestRepositoryProvider,
      Provider<ImageLoader.Builder> coilBuilderProvider, Provider<AuthManager> authManagerProvider,
      Provider<PrefetchInteractor> prefetchInteractorProvider,
      Provider<OkHttpContainer> okHttpContainerProvider) {
    LoginInteractor instance = new LoginInteractor();
    LoginInteractor_MembersInjector.injectMyApplication(instance, myApplicationProvider.get());
    LoginInteractor_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    LoginInteractor_MembersInjector.injectLoginRestRepository(instance, loginRestRepositoryProvider.get());
    LoginInteractor_MembersInjector.injectCoilBuilder(instance, coilBuilderProvider.get());
    LoginInteractor_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    LoginInteractor_MembersInjector.injectPrefetchInteractor(instance, prefetchInteractorProvider.get());
    LoginInteractor_MembersInjector.injectOkHttpContainer(instance, okHttpContainerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no provider is read until get() or provideInstance runs.
   */
  public static LoginInteractor_Factory create(Provider<MyApplication> myApplicationProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LoginRestRepository> loginRestRepositoryProvider,
      Provider<ImageLoader.Builder> coilBuilderProvider, Provider<AuthManager> authManagerProvider,
      Provider<PrefetchInteractor> prefetchInteractorProvider,
      Provider<OkHttpContainer> okHttpContainerProvider) {
    return new LoginInteractor_Factory(myApplicationProvider, accountRepositoryProvider, loginRestRepositoryProvider, coilBuilderProvider, authManagerProvider, prefetchInteractorProvider, okHttpContainerProvider);
  }

  /**
   * Returns an instance whose injected fields are all still null; it must be injected before any
   * login method is used.
   */
  public static LoginInteractor newLoginInteractor() {
    return new LoginInteractor();
  }
}
