/*
 * Supplies IssueActionFragmentDefaultFactory through its no-argument constructor. create always
 * returns the one shared INSTANCE, yet get() and newIssueActionFragmentDefaultFactory each
 * construct a new object per call.
 */
package net.obrino.jiraconnectandroid.issue.actions.factory;

import dagger.internal.Factory;

public final class IssueActionFragmentDefaultFactory_Factory implements Factory<IssueActionFragmentDefaultFactory> {
  /**
   * The factory holds no providers, so one shared instance serves every caller of create.
   */
  private static final IssueActionFragmentDefaultFactory_Factory INSTANCE = new IssueActionFragmentDefaultFactory_Factory();

  @Override
  public IssueActionFragmentDefaultFactory get() {
    return provideInstance();
  }

  public static IssueActionFragmentDefaultFactory provideInstance() {
    return new IssueActionFragmentDefaultFactory();
  }

  public static IssueActionFragmentDefaultFactory_Factory create() {
    return INSTANCE;
  }

  public static IssueActionFragmentDefaultFactory newIssueActionFragmentDefaultFactory() {
    return new IssueActionFragmentDefaultFactory();
  }
}
