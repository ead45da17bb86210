/*
 * Dagger Factory for InsightRestRepository, which has no dependencies: create() returns one
 * shared, stateless factory, while get() and newInsightRestRepository each build a new repository.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest;

import dagger.internal.Factory;

public final class InsightRestRepository_Factory implements Factory<InsightRestRepository> {
  private static final InsightRestRepository_Factory INSTANCE = new InsightRestRepository_Factory();

  @Override
  public InsightRestRepository get() {
    return provideInstance();
  }

  public static InsightRestRepository provideInstance() {
    return new InsightRestRepository();
  }

  public static InsightRestRepository_Factory create() {
    return INSTANCE;
  }

  public static InsightRestRepository newInsightRestRepository() {
    return new InsightRestRepository();
  }
}
