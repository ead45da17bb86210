/*
 * Lets Dagger create IssueActionJiraconnectActivitiesRedirection objects without dependencies:
 * create returns the one shared factory, and each get on it goes through provideInstance to
 * construct a new redirection.
 */
package net.obrino.jiraconnectandroid.app.issue.action;

import dagger.internal.Factory;

public final class IssueActionJiraconnectActivitiesRedirection_Factory implements Factory<IssueActionJiraconnectActivitiesRedirection> {
  private static final IssueActionJiraconnectActivitiesRedirection_Factory INSTANCE = new IssueActionJiraconnectActivitiesRedirection_Factory();

  @Override
  public IssueActionJiraconnectActivitiesRedirection get() {
    // No reuse happens here: two get calls return two distinct objects, so any sharing has to be
    // arranged by whoever holds the factory.
    return provideInstance();
  }

  public static IssueActionJiraconnectActivitiesRedirection provideInstance() {
    return new IssueActionJiraconnectActivitiesRedirection();
  }

  public static IssueActionJiraconnectActivitiesRedirection_Factory create() {
    return INSTANCE;
  }

  public static IssueActionJiraconnectActivitiesRedirection newIssueActionJiraconnectActivitiesRedirection() {
    return new IssueActionJiraconnectActivitiesRedirection();
  }
}
