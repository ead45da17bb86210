/*
 * Supplies dependency-free IssueMapper objects to Dagger, creating a new mapper on every get()
 * call.
 */
package net.obrino.shortcuts.main.data.remote.mapper;

import dagger.internal.Factory;

public final class IssueMapper_Factory implements Factory<IssueMapper> {
  private static final IssueMapper_Factory INSTANCE = new IssueMapper_Factory();

  @Override
  public IssueMapper get() {
    return provideInstance();
  }

  public static IssueMapper provideInstance() {
    return new IssueMapper();
  }

  public static IssueMapper_Factory create() {
    // With no state, every caller receives the same factory instance.
    return INSTANCE;
  }

  public static IssueMapper newIssueMapper() {
    return new IssueMapper();
  }
}
