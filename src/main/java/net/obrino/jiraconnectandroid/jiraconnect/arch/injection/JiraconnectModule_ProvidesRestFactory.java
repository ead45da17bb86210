/*
 * Supplies the Observable<RestWrapper> binding. get() asks its provider for the account Observable
 * on each call and hands it to JiraconnectModule.providesRest, which builds the resulting stream.
 * Beyond the module and that provider, the factory holds no state.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;

/**
 * Maps each account the source emits to a RestWrapper for that account.
 */
public final class JiraconnectModule_ProvidesRestFactory implements Factory<Observable<RestWrapper>> {
  private final JiraconnectModule module;

  /**
   * provideInstance calls get() on this provider every time, so the provider alone decides whether
   * one account stream is shared or a new one is made.
   */
  private final Provider<Observable<Account>> lastAccountObservableProvider;

  public JiraconnectModule_ProvidesRestFactory(JiraconnectModule module, Provider<Observable<Account>> lastAccountObservableProvider) {
    this.module = module;
    this.lastAccountObservableProvider = lastAccountObservableProvider;
  }

  @Override
  public Observable<RestWrapper> get() {
    return provideInstance(module, lastAccountObservableProvider);
  }

  public static Observable<RestWrapper> provideInstance(JiraconnectModule module, Provider<Observable<Account>> lastAccountObservableProvider) {
    return proxyProvidesRest(module, lastAccountObservableProvider.get());
  }

  public static JiraconnectModule_ProvidesRestFactory create(JiraconnectModule module, Provider<Observable<Account>> lastAccountObservableProvider) {
    return new JiraconnectModule_ProvidesRestFactory(module, lastAccountObservableProvider);
  }

  public static Observable<RestWrapper> proxyProvidesRest(JiraconnectModule instance, Observable<Account> lastAccountObservable) {
    // The returned Observable must be non-null. A null fails here with NullPointerException
    // instead of surfacing later at a subscriber.
    return Preconditions.checkNotNull(
        instance.providesRest(lastAccountObservable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
