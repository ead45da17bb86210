/*
 * Supplies AgileRepositoryImpl instances to Dagger, built around the AgileAccountLocalSource that
 * its provider yields. get delegates to provideInstance, which constructs a new repository on each
 * call. create wraps a provider in a factory, and newAgileRepositoryImpl builds from an already
 * resolved source.
 */
package net.obrino.jiraconnectandroid.agile.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.agile.AgileAccountLocalSource;

public final class AgileRepositoryImpl_Factory implements Factory<AgileRepositoryImpl> {
  private final Provider<AgileAccountLocalSource> accountLocalSourceProvider;

  public AgileRepositoryImpl_Factory(
      Provider<AgileAccountLocalSource> accountLocalSourceProvider) {
    this.accountLocalSourceProvider = accountLocalSourceProvider;
  }

  @Override
  public AgileRepositoryImpl get() {
    return provideInstance(accountLocalSourceProvider);
  }

  public static AgileRepositoryImpl provideInstance(
      Provider<AgileAccountLocalSource> accountLocalSourceProvider) {
    // The local source is fetched from the provider only here, once per repository built.
    return new AgileRepositoryImpl(accountLocalSourceProvider.get());
  }

  public static AgileRepositoryImpl_Factory create(
      Provider<AgileAccountLocalSource> accountLocalSourceProvider) {
    return new AgileRepositoryImpl_Factory(accountLocalSourceProvider);
  }

  public static AgileRepositoryImpl newAgileRepositoryImpl(
      AgileAccountLocalSource accountLocalSource) {
    return new AgileRepositoryImpl(accountLocalSource);
  }
}
