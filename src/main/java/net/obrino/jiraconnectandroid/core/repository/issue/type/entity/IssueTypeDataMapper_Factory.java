/*
 * Hands out IssueTypeDataMapper objects, which need no dependencies. The factory holds no state,
 * so one shared instance serves every create() call, while get() still builds a new mapper each
 * time.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.type.entity;

import dagger.internal.Factory;

public final class IssueTypeDataMapper_Factory implements Factory<IssueTypeDataMapper> {
  private static final IssueTypeDataMapper_Factory INSTANCE = new IssueTypeDataMapper_Factory();

  @Override
  public IssueTypeDataMapper get() {
    return provideInstance();
  }

  public static IssueTypeDataMapper provideInstance() {
    return new IssueTypeDataMapper();
  }

  public static IssueTypeDataMapper_Factory create() {
    return INSTANCE;
  }

  public static IssueTypeDataMapper newIssueTypeDataMapper() {
    return new IssueTypeDataMapper();
  }
}
