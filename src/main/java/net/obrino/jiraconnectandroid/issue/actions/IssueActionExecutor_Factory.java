/*
 * Builds IssueActionExecutor instances for a Dagger object graph by taking an
 * IssueActionFragmentFactory and an IssueActionRedirection from two providers and passing them to
 * the executor's constructor. The instance method get() forwards to the static provideInstance, so
 * both paths share one construction step. create wraps the two providers in a factory, and
 * newIssueActionExecutor takes dependencies that are already built.
 */
package net.obrino.jiraconnectandroid.issue.actions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueActionExecutor_Factory implements Factory<IssueActionExecutor> {
  private final Provider<IssueActionFragmentFactory> factoryProvider;

  private final Provider<IssueActionRedirection> redirectionProvider;

  public IssueActionExecutor_Factory(
      Provider<IssueActionFragmentFactory> factoryProvider,
      Provider<IssueActionRedirection> redirectionProvider) {
    this.factoryProvider = factoryProvider;
    this.redirectionProvider = redirectionProvider;
  }

  @Override
  public IssueActionExecutor get() {
    return provideInstance(factoryProvider, redirectionProvider);
  }

  public static IssueActionExecutor provideInstance(
      Provider<IssueActionFragmentFactory> factoryProvider,
      Provider<IssueActionRedirection> redirectionProvider) {
    // Each call asks both providers again, so whether executors share their dependencies depends
    // on how those providers are scoped, not on this class.
    return new IssueActionExecutor(factoryProvider.get(), redirectionProvider.get());
  }

  public static IssueActionExecutor_Factory create(
      Provider<IssueActionFragmentFactory> factoryProvider,
      Provider<IssueActionRedirection> redirectionProvider) {
    return new IssueActionExecutor_Factory(factoryProvider, redirectionProvider);
  }

  public static IssueActionExecutor newIssueActionExecutor(
      IssueActionFragmentFactory factory, IssueActionRedirection redirection) {
    return new IssueActionExecutor(factory, redirection);
  }
}
