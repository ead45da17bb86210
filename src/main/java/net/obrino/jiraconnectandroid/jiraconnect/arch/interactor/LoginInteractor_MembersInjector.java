/*
 * Sets LoginInteractor's package-private @Inject fields. Each static inject method assigns exactly
 * one field, and injectMembers takes one value from each of the seven providers and applies them
 * all. The factory calls the static setters directly, while an instance created elsewhere can be
 * completed through injectMembers. These setters sit in LoginInteractor's package because its
 * fields have default access and cannot be reached from outside it.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import coil.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.app.auth.AuthManager;
import net.obrino.jiraconnectandroid.core.config.PrefetchInteractor;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.LoginRestRepository;

public final class LoginInteractor_MembersInjector implements MembersInjector<LoginInteractor> {
  /**
   * Providers stay unread until injectMembers runs, so each call receives whatever the providers
   * return at that moment.
   */
  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LoginRestRepository> loginRestRepositoryProvider;

  private final Provider<ImageLoader.Builder> coilBuilderProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefetchInteractor> prefetchInteractorProvider;

  private final Provider<OkHttpContainer> okHttpContainerProvider;

  public LoginInteractor_MembersInjector(Provider<MyApplication> myApplicationProvider,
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
   * Bundles the seven providers into a MembersInjector that fills the same fields as the factory's
   * provideInstance.
   */
  public static MembersInjector<LoginInteractor> create(
      Provider<MyApplication> myApplicationProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LoginRestRepository> loginRestRepositoryProvider,
      Provider<ImageLoader.Builder> coilBuilderProvider, Provider<AuthManager> authManagerProvider,
      Provider<PrefetchInteractor> prefetchInteractorProvider,
      Provider<OkHttpContainer> okHttpContainerProvider) {
    return new LoginInteractor_MembersInjector(myApplicationProvider, accountRepositoryProvider, loginRestRepositoryProvider, coilBuilderProvider, authManagerProvider, prefetchInteractorProvider, okHttpContainerProvider);
  }

  /**
   * Overwrites any values already set, so injecting an instance twice replaces every dependency,
   * including the repositories its running subscriptions captured earlier.
   */
  @Override
  public void injectMembers(LoginInteractor instance) {
    injectMyApplication(instance, myApplicationProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectLoginRestRepository(instance, loginRestRepositoryProvider.get());
    injectCoilBuilder(instance, coilBuilderProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectPrefetchInteractor(instance, prefetchInteractorProvider.get());
    injectOkHttpContainer(instance, okHttpContainerProvider.get());
  }

  /**
   * A plain assignment with no null check, like every setter below; a null value is stored as it
   * is.
   */
  public static void injectMyApplication(LoginInteractor instance, MyApplication myApplication) {
    instance.myApplication = myApplication;
  }

  public static void injectAccountRepository(LoginInteractor instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectLoginRestRepository(LoginInteractor instance,
      LoginRestRepository loginRestRepository) {
    instance.loginRestRepository = loginRestRepository;
  }

  public static void injectCoilBuilder(LoginInteractor instance, ImageLoader.Builder coilBuilder) {
    instance.coilBuilder = coilBuilder;
  }

  public static void injectAuthManager(LoginInteractor instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectPrefetchInteractor(LoginInteractor instance,
      PrefetchInteractor prefetchInteractor) {
    instance.prefetchInteractor = prefetchInteractor;
  }

  public static void injectOkHttpContainer(LoginInteractor instance,
      OkHttpContainer okHttpContainer) {
    instance.okHttpContainer = okHttpContainer;
  }
}
