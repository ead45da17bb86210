/*
 * Dagger factory for IssueTypeAdaptiveCacheRepository with no dependencies; create returns the
 * shared stateless INSTANCE, and get, provideInstance and newIssueTypeAdaptiveCacheRepository each
 * construct a separate repository.
 */
package net.obrino.jiraconnectandroid.app.issue.system;

import dagger.internal.Factory;

public final class IssueTypeAdaptiveCacheRepository_Factory implements Factory<IssueTypeAdaptiveCacheRepository> {
  private static final IssueTypeAdaptiveCacheRepository_Factory INSTANCE = new IssueTypeAdaptiveCacheRepository_Factory();

  @Override
  public IssueTypeAdaptiveCacheRepository get() {
    // The factory caches nothing, so repeated calls never return the same repository.
    return provideInstance();
  }

  public static IssueTypeAdaptiveCacheRepository provideInstance() {
    return new IssueTypeAdaptiveCacheRepository();
  }

  public static IssueTypeAdaptiveCacheRepository_Factory create() {
    return INSTANCE;
  }

  public static IssueTypeAdaptiveCacheRepository newIssueTypeAdaptiveCacheRepository() {
    return new IssueTypeAdaptiveCacheRepository();
  }
}
