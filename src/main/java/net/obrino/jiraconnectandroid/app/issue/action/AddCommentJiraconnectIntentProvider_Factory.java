/*
 * Supplies AddCommentJiraconnectIntentProvider instances to Dagger through a no-argument factory:
 * get and provideInstance each build a fresh object, while create hands back one shared factory.
 */
package net.obrino.jiraconnectandroid.app.issue.action;

import dagger.internal.Factory;

public final class AddCommentJiraconnectIntentProvider_Factory implements Factory<AddCommentJiraconnectIntentProvider> {
  /**
   * The factory holds no state, so this single shared object can serve every caller.
   */
  private static final AddCommentJiraconnectIntentProvider_Factory INSTANCE = new AddCommentJiraconnectIntentProvider_Factory();

  @Override
  public AddCommentJiraconnectIntentProvider get() {
    return provideInstance();
  }

  public static AddCommentJiraconnectIntentProvider provideInstance() {
    return new AddCommentJiraconnectIntentProvider();
  }

  public static AddCommentJiraconnectIntentProvider_Factory create() {
    return INSTANCE;
  }

  public static AddCommentJiraconnectIntentProvider newAddCommentJiraconnectIntentProvider() {
    return new AddCommentJiraconnectIntentProvider();
  }
}
