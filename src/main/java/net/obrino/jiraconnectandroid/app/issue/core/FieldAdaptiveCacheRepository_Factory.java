/*
 * Provides FieldAdaptiveCacheRepository to Dagger; every get builds a new repository with the
 * no-argument constructor, and create returns the single shared factory.
 */
package net.obrino.jiraconnectandroid.app.issue.core;

import dagger.internal.Factory;

public final class FieldAdaptiveCacheRepository_Factory implements   Factory<FieldAdaptiveCacheRepository> {
  private static final FieldAdaptiveCacheRepository_Factory INSTANCE = new FieldAdaptiveCacheRepository_Factory();

  @Override
  public FieldAdaptiveCacheRepository get() {
    return provideInstance();
  }

  public static FieldAdaptiveCacheRepository provideInstance() {
    return new FieldAdaptiveCacheRepository();
  }

  public static FieldAdaptiveCacheRepository_Factory create() {
    return INSTANCE;
  }

  /**
   * Same result as provideInstance, offered as a plain static constructor call.
   */
  public static FieldAdaptiveCacheRepository newFieldAdaptiveCacheRepository() {
    return new FieldAdaptiveCacheRepository();
  }
}
