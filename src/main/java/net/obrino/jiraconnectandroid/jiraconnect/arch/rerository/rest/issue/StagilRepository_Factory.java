/*
 * Dagger factory for StagilRepository using its no-argument constructor. create returns one shared
 * factory, while each get, provideInstance or newStagilRepository call builds a new repository.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue;

import dagger.internal.Factory;

public final class StagilRepository_Factory implements Factory<StagilRepository> {
  private static final StagilRepository_Factory INSTANCE = new StagilRepository_Factory();

  @Override
  public StagilRepository get() {
    return provideInstance();
  }

  public static StagilRepository provideInstance() {
    return new StagilRepository();
  }

  public static StagilRepository_Factory create() {
    return INSTANCE;
  }

  public static StagilRepository newStagilRepository() {
    return new StagilRepository();
  }
}
