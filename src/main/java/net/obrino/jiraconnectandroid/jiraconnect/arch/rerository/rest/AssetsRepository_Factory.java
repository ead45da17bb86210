/*
 * Dagger Factory for AssetsRepository, which needs no dependencies: create() returns one shared,
 * stateless factory, while get() builds a new repository on each call.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest;

import dagger.internal.Factory;

public final class AssetsRepository_Factory implements Factory<AssetsRepository> {
  private static final AssetsRepository_Factory INSTANCE = new AssetsRepository_Factory();

  @Override
  public AssetsRepository get() {
    return provideInstance();
  }

  public static AssetsRepository provideInstance() {
    return new AssetsRepository();
  }

  public static AssetsRepository_Factory create() {
    return INSTANCE;
  }

  public static AssetsRepository newAssetsRepository() {
    return new AssetsRepository();
  }
}
