/*
 * Dagger factory for Observable<Account>: get() resolves the AccountRepository from its Provider
 * and passes it to the module's providesCurrentAccountObservable. get() only obtains the
 * Observable and never subscribes to it here, so any work it does starts only when a consumer
 * subscribes. No result is cached in this class.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;

/**
 * Exposes the last used account of the repository as an Observable.
 */
public final class JiraconnectModule_ProvidesCurrentAccountObservableFactory implements Factory<Observable<Account>> {
  private final JiraconnectModule module;

  /**
   * Resolved again on each get(), because the factory does not keep the Observable it returns.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  public JiraconnectModule_ProvidesCurrentAccountObservableFactory(JiraconnectModule module, Provider<AccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public Observable<Account> get() {
    return provideInstance(module, accountRepositoryProvider);
  }

  public static Observable<Account> provideInstance(JiraconnectModule module, Provider<AccountRepository> accountRepositoryProvider) {
    return proxyProvidesCurrentAccountObservable(module, accountRepositoryProvider.get());
  }

  public static JiraconnectModule_ProvidesCurrentAccountObservableFactory create(JiraconnectModule module, Provider<AccountRepository> accountRepositoryProvider) {
    return new JiraconnectModule_ProvidesCurrentAccountObservableFactory(module, accountRepositoryProvider);
  }

  /**
   * A null Observable from the module is turned into a NullPointerException with the message
   * below.
   */
  public static Observable<Account> proxyProvidesCurrentAccountObservable(JiraconnectModule instance, AccountRepository accountRepository) {
    return Preconditions.checkNotNull(
        instance.providesCurrentAccountObservable(accountRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
