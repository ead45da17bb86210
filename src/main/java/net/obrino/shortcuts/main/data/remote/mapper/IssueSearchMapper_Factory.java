/*
 * Supplies IssueSearchMapper objects to Dagger; the mapper has a no-argument constructor, so the
 * factory stores nothing and is shared as a single instance.
 */
package net.obrino.shortcuts.main.data.remote.mapper;

import dagger.internal.Factory;

public final class IssueSearchMapper_Factory implements Factory<IssueSearchMapper> {
  private static final IssueSearchMapper_Factory INSTANCE = new IssueSearchMapper_Factory();

  @Override
  public IssueSearchMapper get() {
    return provideInstance();
  }

  public static IssueSearchMapper provideInstance() {
    // A new mapper is built per call; nothing is cached here.
    return new IssueSearchMapper();
  }

  public static IssueSearchMapper_Factory create() {
    return INSTANCE;
  }

  public static IssueSearchMapper newIssueSearchMapper() {
    return new IssueSearchMapper();
  }
}
