/*
 * Factory Dagger uses to obtain StatusAdaptiveCacheRepository; it takes no dependencies, so it is
 * a stateless singleton and each get simply constructs a fresh repository.
 */
package net.obrino.jiraconnectandroid.app.issue.system;

import dagger.internal.Factory;

public final class StatusAdaptiveCacheRepository_Factory implements Factory<StatusAdaptiveCacheRepository> {
  private static final StatusAdaptiveCacheRepository_Factory INSTANCE = new StatusAdaptiveCacheRepository_Factory();

  @Override
  public StatusAdaptiveCacheRepository get() {
    return provideInstance();
  }

  public static StatusAdaptiveCacheRepository provideInstance() {
    return new StatusAdaptiveCacheRepository();
  }

  public static StatusAdaptiveCacheRepository_Factory create() {
    // Always returns the same object; no new factory is allocated.
    return INSTANCE;
  }

  public static StatusAdaptiveCacheRepository newStatusAdaptiveCacheRepository() {
    return new StatusAdaptiveCacheRepository();
  }
}
