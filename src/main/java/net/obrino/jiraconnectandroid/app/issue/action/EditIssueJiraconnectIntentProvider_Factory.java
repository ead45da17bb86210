/*
 * Factory through which Dagger obtains EditIssueJiraconnectIntentProvider objects; because the
 * provider takes no constructor arguments, the factory keeps no fields beyond its shared INSTANCE.
 */
package net.obrino.jiraconnectandroid.app.issue.action;

import dagger.internal.Factory;

public final class EditIssueJiraconnectIntentProvider_Factory implements Factory<EditIssueJiraconnectIntentProvider> {
  private static final EditIssueJiraconnectIntentProvider_Factory INSTANCE = new EditIssueJiraconnectIntentProvider_Factory();

  @Override
  public EditIssueJiraconnectIntentProvider get() {
    return provideInstance();
  }

  public static EditIssueJiraconnectIntentProvider provideInstance() {
    return new EditIssueJiraconnectIntentProvider();
  }

  public static EditIssueJiraconnectIntentProvider_Factory create() {
    return INSTANCE;
  }

  /**
   * Direct construction path for callers that do not go through the Provider interface; it returns
   * the same kind of fresh object as get.
   */
  public static EditIssueJiraconnectIntentProvider newEditIssueJiraconnectIntentProvider() {
    return new EditIssueJiraconnectIntentProvider();
  }
}
