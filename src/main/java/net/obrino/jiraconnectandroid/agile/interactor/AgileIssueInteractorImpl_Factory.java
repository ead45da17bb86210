/*
 * Supplies AgileIssueInteractorImpl instances to Dagger. get builds a new interactor on each call
 * from the repository that repoProvider yields at that moment, while the static methods build one
 * from a provider or from a repository directly.
 */
package net.obrino.jiraconnectandroid.agile.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.agile.repository.AgileRepository;

public final class AgileIssueInteractorImpl_Factory implements Factory<AgileIssueInteractorImpl> {
  private final Provider<AgileRepository> repoProvider;

  public AgileIssueInteractorImpl_Factory(Provider<AgileRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AgileIssueInteractorImpl get() {
    return provideInstance(repoProvider);
  }

  public static AgileIssueInteractorImpl provideInstance(Provider<AgileRepository> repoProvider) {
    // The repository is resolved when the interactor is built, not when the factory is created.
    return new AgileIssueInteractorImpl(repoProvider.get());
  }

  public static AgileIssueInteractorImpl_Factory create(Provider<AgileRepository> repoProvider) {
    return new AgileIssueInteractorImpl_Factory(repoProvider);
  }

  public static AgileIssueInteractorImpl newAgileIssueInteractorImpl(AgileRepository repo) {
    return new AgileIssueInteractorImpl(repo);
  }
}
