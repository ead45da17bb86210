/*
 * Creates IssueFiltersNavigator objects, which need no dependencies. The factory holds no state,
 * so create() always returns the one shared INSTANCE, yet each get() still builds a new navigator.
 */
package net.obrino.jiraconnectandroid.project.details;

import dagger.internal.Factory;

public final class IssueFiltersNavigator_Factory implements Factory<IssueFiltersNavigator> {
  private static final IssueFiltersNavigator_Factory INSTANCE = new IssueFiltersNavigator_Factory();

  @Override
  public IssueFiltersNavigator get() {
    return provideInstance();
  }

  public static IssueFiltersNavigator provideInstance() {
    return new IssueFiltersNavigator();
  }

  public static IssueFiltersNavigator_Factory create() {
    return INSTANCE;
  }

  public static IssueFiltersNavigator newIssueFiltersNavigator() {
    return new IssueFiltersNavigator();
  }
}
