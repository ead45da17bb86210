/*
 * Injection factory for FactoryClient: it holds one provider for each constructor argument and
 * builds a new client from their current values whenever get is called. create wraps the three
 * providers into such a factory, provideInstance resolves them and calls the constructor, and
 * newFactoryClient builds a client straight from values that are already resolved. Each get call
 * resolves the providers again, so any reuse of instances depends on how those providers are
 * bound.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;

public final class FactoryClient_Factory implements Factory<FactoryClient> {
  private final Provider<IssueInteractor> interactorProvider;

  private final Provider<IssueHelper> issueHelperProvider;

  private final Provider<FormsSectionFactory> formsProvider;

  public FactoryClient_Factory(
      Provider<IssueInteractor> interactorProvider,
      Provider<IssueHelper> issueHelperProvider,
      Provider<FormsSectionFactory> formsProvider) {
    this.interactorProvider = interactorProvider;
    this.issueHelperProvider = issueHelperProvider;
    this.formsProvider = formsProvider;
  }

  @Override
  public FactoryClient get() {
    // Delegates to provideInstance so that get and the static path build the client the same way.
    return provideInstance(interactorProvider, issueHelperProvider, formsProvider);
  }

  public static FactoryClient provideInstance(
      Provider<IssueInteractor> interactorProvider,
      Provider<IssueHelper> issueHelperProvider,
      Provider<FormsSectionFactory> formsProvider) {
    // Providers are resolved in constructor order: interactor, helper, then forms factory.
    return new FactoryClient(interactorProvider.get(), issueHelperProvider.get(), formsProvider.get());
  }

  public static FactoryClient_Factory create(
      Provider<IssueInteractor> interactorProvider,
      Provider<IssueHelper> issueHelperProvider,
      Provider<FormsSectionFactory> formsProvider) {
    return new FactoryClient_Factory(interactorProvider, issueHelperProvider, formsProvider);
  }

  /**
   * Takes resolved arguments, for callers that already hold the instances and need no providers.
   */
  public static FactoryClient newFactoryClient(IssueInteractor interactor, IssueHelper issueHelper, FormsSectionFactory formsSectionFactory) {
    return new FactoryClient(interactor, issueHelper, formsSectionFactory);
  }
}
