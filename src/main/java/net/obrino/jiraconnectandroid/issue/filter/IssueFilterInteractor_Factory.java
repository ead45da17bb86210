/*
 * Builds IssueFilterInteractor instances for injection from an IssueFilterRepository and an
 * AuthAccessProvider. Both providers are held from construction. Each get() goes through
 * provideInstance, which resolves each provider once and calls the constructor, so every call
 * yields a new interactor; whether its dependencies are shared depends on the providers' scoping.
 * create wraps the providers in a factory, and newIssueFilterInteractor calls the constructor with
 * instances the caller already holds.
 */
package net.obrino.jiraconnectandroid.issue.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;
import net.obrino.jiraconnectandroid.issue.core.IssueFilterRepository;

public final class IssueFilterInteractor_Factory implements Factory<IssueFilterInteractor> {
  private final Provider<IssueFilterRepository> issueFilterRepositoryProvider;

  private final Provider<AuthAccessProvider> accessProvider;

  public IssueFilterInteractor_Factory(
      Provider<IssueFilterRepository> issueFilterRepositoryProvider,
      Provider<AuthAccessProvider> accessProvider) {
    this.issueFilterRepositoryProvider = issueFilterRepositoryProvider;
    this.accessProvider = accessProvider;
  }

  @Override
  public IssueFilterInteractor get() {
    return provideInstance(issueFilterRepositoryProvider, accessProvider);
  }

  public static IssueFilterInteractor provideInstance(
      Provider<IssueFilterRepository> issueFilterRepositoryProvider,
      Provider<AuthAccessProvider> accessProvider) {
    // Arguments follow the constructor's order: repository first, then access provider.
    return new IssueFilterInteractor(
        issueFilterRepositoryProvider.get(), accessProvider.get());
  }

  public static IssueFilterInteractor_Factory create(
      Provider<IssueFilterRepository> issueFilterRepositoryProvider,
      Provider<AuthAccessProvider> accessProvider) {
    return new IssueFilterInteractor_Factory(issueFilterRepositoryProvider, accessProvider);
  }

  /**
   * Proxies {@link IssueFilterInteractor#IssueFilterInteractor(IssueFilterRepository,
   * AuthAccessProvider)}.
   */
  public static IssueFilterInteractor newIssueFilterInteractor(
      IssueFilterRepository issueFilterRepository, AuthAccessProvider accessProvider) {
    // Bypasses the providers, for callers that already hold both dependencies.
    return new IssueFilterInteractor(issueFilterRepository, accessProvider);
  }
}
