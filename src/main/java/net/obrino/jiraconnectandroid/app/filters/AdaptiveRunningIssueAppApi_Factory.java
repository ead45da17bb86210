/*
 * Supplies AdaptiveRunningIssueAppApi through its no-argument constructor; get(), provideInstance
 * and newAdaptiveRunningIssueAppApi each build a new object.
 */
package net.obrino.jiraconnectandroid.app.filters;

import dagger.internal.Factory;

/**
 * This factory has no dependencies, so one shared factory instance is enough.
 */
public final class AdaptiveRunningIssueAppApi_Factory implements Factory<AdaptiveRunningIssueAppApi> {
  private static final AdaptiveRunningIssueAppApi_Factory INSTANCE = new AdaptiveRunningIssueAppApi_Factory();

  @Override
  public AdaptiveRunningIssueAppApi get() {
    return provideInstance();
  }

  public static AdaptiveRunningIssueAppApi provideInstance() {
    return new AdaptiveRunningIssueAppApi();
  }

  /**
   * Always returns the same INSTANCE; only the factory is shared, not the objects it makes.
   */
  public static AdaptiveRunningIssueAppApi_Factory create() {
    return INSTANCE;
  }

  public static AdaptiveRunningIssueAppApi newAdaptiveRunningIssueAppApi() {
    return new AdaptiveRunningIssueAppApi();
  }
}
