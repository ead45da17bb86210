/*
 * Makes IssueFieldsMapper objects, which take no dependencies. get and newIssueFieldsMapper both
 * call the no-argument constructor, so each call returns a new mapper.
 */
package net.obrino.jiraconnectandroid.issue.core.data;

import dagger.internal.Factory;

public final class IssueFieldsMapper_Factory implements Factory<IssueFieldsMapper> {
  @Override
  public IssueFieldsMapper get() {
    return provideInstance();
  }

  public static IssueFieldsMapper provideInstance() {
    return new IssueFieldsMapper();
  }

  public static IssueFieldsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IssueFieldsMapper newIssueFieldsMapper() {
    return new IssueFieldsMapper();
  }

  /**
   * The factory holds no state, so create returns one shared instance. INSTANCE is built only when
   * this holder class is first used, which happens on the first create call.
   */
  private static final class InstanceHolder {
    private static final IssueFieldsMapper_Factory INSTANCE = new IssueFieldsMapper_Factory();
  }
}
