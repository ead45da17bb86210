/*
 * Dagger factory for CreateSubTaskJiraconnectIntentProvider, which needs no dependencies; get
 * delegates to provideInstance, so every call yields a new provider rather than a cached one.
 */
package net.obrino.jiraconnectandroid.app.issue.action;

import dagger.internal.Factory;

public final class CreateSubTaskJiraconnectIntentProvider_Factory implements Factory<CreateSubTaskJiraconnectIntentProvider> {
  private static final CreateSubTaskJiraconnectIntentProvider_Factory INSTANCE = new CreateSubTaskJiraconnectIntentProvider_Factory();

  @Override
  public CreateSubTaskJiraconnectIntentProvider get() {
    return provideInstance();
  }

  public static CreateSubTaskJiraconnectIntentProvider provideInstance() {
    return new CreateSubTaskJiraconnectIntentProvider();
  }

  /**
   * Returns the shared INSTANCE instead of allocating a new factory, since the factory holds no
   * state.
   */
  public static CreateSubTaskJiraconnectIntentProvider_Factory create() {
    return INSTANCE;
  }

  public static CreateSubTaskJiraconnectIntentProvider newCreateSubTaskJiraconnectIntentProvider() {
    return new CreateSubTaskJiraconnectIntentProvider();
  }
}
