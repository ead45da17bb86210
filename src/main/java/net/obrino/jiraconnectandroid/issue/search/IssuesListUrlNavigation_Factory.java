/*
 * Supplies new IssuesListUrlNavigation objects through their no-argument constructor. The
 * stateless factory is kept as one INSTANCE that create returns, while get and provideInstance
 * build a fresh navigation object on each call.
 */
package net.obrino.jiraconnectandroid.issue.search;

import dagger.internal.Factory;

public final class IssuesListUrlNavigation_Factory implements Factory<IssuesListUrlNavigation> {
  private static final IssuesListUrlNavigation_Factory INSTANCE = new IssuesListUrlNavigation_Factory();

  @Override
  public IssuesListUrlNavigation get() {
    return provideInstance();
  }

  public static IssuesListUrlNavigation provideInstance() {
    return new IssuesListUrlNavigation();
  }

  public static IssuesListUrlNavigation_Factory create() {
    return INSTANCE;
  }

  public static IssuesListUrlNavigation newIssuesListUrlNavigation() {
    return new IssuesListUrlNavigation();
  }
}
