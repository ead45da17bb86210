/*
 * Dagger factory for IssueDetailsNavigation: get() asks its Provider for an
 * IssueDetailsUrlNavigation and passes it to the module's providesIssueDetailsNavigation. The
 * static provideInstance and proxy methods follow the same path without a factory object, and
 * create() builds the factory from a module and a Provider. This class caches nothing, so every
 * get() resolves the Provider and calls the module again.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.IssueDetailsNavigation;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.IssueDetailsUrlNavigation;

/**
 * Binds IssueDetailsUrlNavigation as the IssueDetailsNavigation.
 */
public final class JiraconnectModule_ProvidesIssueDetailsNavigationFactory implements Factory<IssueDetailsNavigation> {
  private final JiraconnectModule module;

  /**
   * Resolved once on every get(); whether that yields one shared instance depends on how the graph
   * scopes the binding.
   */
  private final Provider<IssueDetailsUrlNavigation> issueDetailsUrlNavigationProvider;

  public JiraconnectModule_ProvidesIssueDetailsNavigationFactory(JiraconnectModule module, Provider<IssueDetailsUrlNavigation> issueDetailsUrlNavigationProvider) {
    this.module = module;
    this.issueDetailsUrlNavigationProvider = issueDetailsUrlNavigationProvider;
  }

  @Override
  public IssueDetailsNavigation get() {
    return provideInstance(module, issueDetailsUrlNavigationProvider);
  }

  public static IssueDetailsNavigation provideInstance(JiraconnectModule module, Provider<IssueDetailsUrlNavigation> issueDetailsUrlNavigationProvider) {
    return proxyProvidesIssueDetailsNavigation(module, issueDetailsUrlNavigationProvider.get());
  }

  public static JiraconnectModule_ProvidesIssueDetailsNavigationFactory create(JiraconnectModule module, Provider<IssueDetailsUrlNavigation> issueDetailsUrlNavigationProvider) {
    return new JiraconnectModule_ProvidesIssueDetailsNavigationFactory(module, issueDetailsUrlNavigationProvider);
  }

  /**
   * Passes the URL-based implementation to the module and turns a null result into a
   * NullPointerException with the message below.
   */
  public static IssueDetailsNavigation proxyProvidesIssueDetailsNavigation(JiraconnectModule instance, IssueDetailsUrlNavigation issueDetailsUrlNavigation) {
    return Preconditions.checkNotNull(
        instance.providesIssueDetailsNavigation(issueDetailsUrlNavigation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
