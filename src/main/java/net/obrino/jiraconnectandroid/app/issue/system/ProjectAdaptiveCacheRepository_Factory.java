/*
 * Hands Dagger new ProjectAdaptiveCacheRepository objects built with the no-argument constructor;
 * the factory holds no state, which is why one static INSTANCE can serve every create call.
 */
package net.obrino.jiraconnectandroid.app.issue.system;

import dagger.internal.Factory;

public final class ProjectAdaptiveCacheRepository_Factory implements Factory<ProjectAdaptiveCacheRepository> {
  private static final ProjectAdaptiveCacheRepository_Factory INSTANCE = new ProjectAdaptiveCacheRepository_Factory();

  @Override
  public ProjectAdaptiveCacheRepository get() {
    return provideInstance();
  }

  public static ProjectAdaptiveCacheRepository provideInstance() {
    return new ProjectAdaptiveCacheRepository();
  }

  public static ProjectAdaptiveCacheRepository_Factory create() {
    return INSTANCE;
  }

  /**
   * Static shortcut with the same effect as provideInstance.
   */
  public static ProjectAdaptiveCacheRepository newProjectAdaptiveCacheRepository() {
    return new ProjectAdaptiveCacheRepository();
  }
}
