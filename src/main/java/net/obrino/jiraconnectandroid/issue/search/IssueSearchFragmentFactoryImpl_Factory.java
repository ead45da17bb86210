/*
 * Supplies new IssueSearchFragmentFactoryImpl objects through their no-argument constructor. The
 * factory has no fields other than its shared INSTANCE, which create returns.
 */
package net.obrino.jiraconnectandroid.issue.search;

import dagger.internal.Factory;

public final class IssueSearchFragmentFactoryImpl_Factory implements Factory<IssueSearchFragmentFactoryImpl> {
  /**
   * One instance can serve every request because the factory keeps no per-call state.
   */
  private static final IssueSearchFragmentFactoryImpl_Factory INSTANCE = new IssueSearchFragmentFactoryImpl_Factory();

  @Override
  public IssueSearchFragmentFactoryImpl get() {
    return provideInstance();
  }

  public static IssueSearchFragmentFactoryImpl provideInstance() {
    return new IssueSearchFragmentFactoryImpl();
  }

  public static IssueSearchFragmentFactoryImpl_Factory create() {
    return INSTANCE;
  }

  public static IssueSearchFragmentFactoryImpl newIssueSearchFragmentFactoryImpl() {
    return new IssueSearchFragmentFactoryImpl();
  }
}
