/*
 * Dagger factory for AuthManager. get and provideInstance pull an AccountLocalSource from the held
 * Provider and construct a new AuthManager on every call. create wraps a Provider, and
 * newAuthManager builds directly from a local source already in hand.
 */
package net.obrino.jiraconnectandroid.app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.app.auth.account.local.AccountLocalSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<AccountLocalSource> accountLocalSourceProvider;

  public AuthManager_Factory(Provider<AccountLocalSource> accountLocalSourceProvider) {
    this.accountLocalSourceProvider = accountLocalSourceProvider;
  }

  @Override
  public AuthManager get() {
    return provideInstance(accountLocalSourceProvider);
  }

  public static AuthManager provideInstance(
      Provider<AccountLocalSource> accountLocalSourceProvider) {
    // The Provider is asked for a local source each time, so repeated calls may or may not share
    // one depending on its scope.
    return new AuthManager(accountLocalSourceProvider.get());
  }

  public static AuthManager_Factory create(
      Provider<AccountLocalSource> accountLocalSourceProvider) {
    return new AuthManager_Factory(accountLocalSourceProvider);
  }

  // Constructs without any Provider, for callers that supply the AccountLocalSource themselves.
  public static AuthManager newAuthManager(AccountLocalSource accountLocalSource) {
    return new AuthManager(accountLocalSource);
  }
}
