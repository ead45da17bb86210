/*
 * Dagger factory for TransitIssueBlockerResolverJiraconnectIntentProvider, a class built with no
 * arguments; the factory is stateless, so the static INSTANCE is shared by all callers of create.
 */
package net.obrino.jiraconnectandroid.app.issue.action;

import dagger.internal.Factory;

public final class TransitIssueBlockerResolverJiraconnectIntentProvider_Factory implements Factory<TransitIssueBlockerResolverJiraconnectIntentProvider> {
  private static final TransitIssueBlockerResolverJiraconnectIntentProvider_Factory INSTANCE = new TransitIssueBlockerResolverJiraconnectIntentProvider_Factory();

  @Override
  public TransitIssueBlockerResolverJiraconnectIntentProvider get() {
    // Delegates to the static provideInstance so that the Provider path and the static path
    // construct the object the same way.
    return provideInstance();
  }

  public static TransitIssueBlockerResolverJiraconnectIntentProvider provideInstance() {
    return new TransitIssueBlockerResolverJiraconnectIntentProvider();
  }

  public static TransitIssueBlockerResolverJiraconnectIntentProvider_Factory create() {
    return INSTANCE;
  }

  public static TransitIssueBlockerResolverJiraconnectIntentProvider newTransitIssueBlockerResolverJiraconnectIntentProvider(
      ) {
    return new TransitIssueBlockerResolverJiraconnectIntentProvider();
  }
}
