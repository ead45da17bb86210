/*
 * Supplies new IssueTypeFieldParser objects, which need no dependencies, so get, provideInstance
 * and newIssueTypeFieldParser each call the no-argument constructor.
 */
package net.obrino.jiraconnectandroid.issue.parser;

import dagger.internal.Factory;

public final class IssueTypeFieldParser_Factory implements Factory<IssueTypeFieldParser> {
  /**
   * The factory holds no state, so create returns this one shared instance instead of allocating a
   * new one.
   */
  private static final IssueTypeFieldParser_Factory INSTANCE = new IssueTypeFieldParser_Factory();

  @Override
  public IssueTypeFieldParser get() {
    return provideInstance();
  }

  public static IssueTypeFieldParser provideInstance() {
    return new IssueTypeFieldParser();
  }

  public static IssueTypeFieldParser_Factory create() {
    return INSTANCE;
  }

  public static IssueTypeFieldParser newIssueTypeFieldParser() {
    return new IssueTypeFieldParser();
  }
}
