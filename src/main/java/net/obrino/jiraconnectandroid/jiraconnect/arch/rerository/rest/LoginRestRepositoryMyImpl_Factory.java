/*
 * A Dagger factory for LoginRestRepositoryMyImpl, which needs no dependencies. create returns one
 * shared factory, while get and both static methods build a new repository on every call.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest;

import dagger.internal.Factory;

public final class LoginRestRepositoryMyImpl_Factory implements Factory<LoginRestRepositoryMyImpl> {
  private static final LoginRestRepositoryMyImpl_Factory INSTANCE = new LoginRestRepositoryMyImpl_Factory();

  @Override
  public LoginRestRepositoryMyImpl get() {
    return provideInstance();
  }

  public static LoginRestRepositoryMyImpl provideInstance() {
    return new LoginRestRepositoryMyImpl();
  }

  public static LoginRestRepositoryMyImpl_Factory create() {
    return INSTANCE;
  }

  public static LoginRestRepositoryMyImpl newLoginRestRepositoryMyImpl() {
    return new LoginRestRepositoryMyImpl();
  }
}
