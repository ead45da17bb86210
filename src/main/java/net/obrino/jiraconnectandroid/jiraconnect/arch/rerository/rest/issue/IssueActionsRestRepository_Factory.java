/*
 * Dagger factory that builds IssueActionsRestRepository with its no-argument constructor; because
 * there are no dependencies, one shared factory instance is enough.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue;

import dagger.internal.Factory;

public final class IssueActionsRestRepository_Factory
    implements Factory<IssueActionsRestRepository> {

  private static final IssueActionsRestRepository_Factory INSTANCE =
      new IssueActionsRestRepository_Factory();

  @Override
  public IssueActionsRestRepository get() {
    // Each get, provideInstance or newIssueActionsRestRepository call builds a new repository;
    // nothing is cached here.
    return provideInstance();
  }

  public static IssueActionsRestRepository provideInstance() {
    return new IssueActionsRestRepository();
  }

  public static IssueActionsRestRepository_Factory create() {
    return INSTANCE;
  }

  public static IssueActionsRestRepository newIssueActionsRestRepository() {
    return new IssueActionsRestRepository();
  }
}
