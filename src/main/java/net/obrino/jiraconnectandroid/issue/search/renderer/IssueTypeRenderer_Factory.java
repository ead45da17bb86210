/*
 * Supplies IssueTypeRenderer objects through Dagger's Factory interface, and each of get(),
 * provideInstance() and newIssueTypeRenderer() builds a new renderer with no arguments.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer;

import dagger.internal.Factory;

public final class IssueTypeRenderer_Factory implements Factory<IssueTypeRenderer> {
  /**
   * Holds no state, so one object is shared by every create() call.
   */
  private static final IssueTypeRenderer_Factory INSTANCE = new IssueTypeRenderer_Factory();

  @Override
  public IssueTypeRenderer get() {
    return provideInstance();
  }

  public static IssueTypeRenderer provideInstance() {
    return new IssueTypeRenderer();
  }

  public static IssueTypeRenderer_Factory create() {
    return INSTANCE;
  }

  public static IssueTypeRenderer newIssueTypeRenderer() {
    return new IssueTypeRenderer();
  }
}
