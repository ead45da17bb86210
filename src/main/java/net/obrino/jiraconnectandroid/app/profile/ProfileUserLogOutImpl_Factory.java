/*
 * Dagger Factory for ProfileUserLogOutImpl. get() delegates to provideInstance, which takes a
 * LoginInteractor from the provider and wraps it in a new ProfileUserLogOutImpl. create builds the
 * factory from that provider, and newProfileUserLogOutImpl builds the object from an interactor
 * directly.
 */
package net.obrino.jiraconnectandroid.app.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor;

public final class ProfileUserLogOutImpl_Factory implements Factory<ProfileUserLogOutImpl> {
  private final Provider<LoginInteractor> loginInteractorProvider;

  public ProfileUserLogOutImpl_Factory(Provider<LoginInteractor> loginInteractorProvider) {
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public ProfileUserLogOutImpl get() {
    return provideInstance(loginInteractorProvider);
  }

  public static ProfileUserLogOutImpl provideInstance(
      Provider<LoginInteractor> loginInteractorProvider) {
    return new ProfileUserLogOutImpl(loginInteractorProvider.get());
  }

  public static ProfileUserLogOutImpl_Factory create(
      Provider<LoginInteractor> loginInteractorProvider) {
    return new ProfileUserLogOutImpl_Factory(loginInteractorProvider);
  }

  public static ProfileUserLogOutImpl newProfileUserLogOutImpl(LoginInteractor loginInteractor) {
    return new ProfileUserLogOutImpl(loginInteractor);
  }
}
