/*
 * Supplies StagilInteractor instances for Dagger by passing the StagilRepository from the provider
 * to the constructor, so each get() makes a new interactor. newStagilInteractor() builds one from
 * a repository the caller already has.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.StagilRepository;

public final class StagilInteractor_Factory implements Factory<StagilInteractor> {
  private final Provider<StagilRepository> repoProvider;

  public StagilInteractor_Factory(Provider<StagilRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public StagilInteractor get() {
    return provideInstance(repoProvider);
  }

  public static StagilInteractor provideInstance(Provider<StagilRepository> repoProvider) {
    // The repository is resolved when an instance is requested, not when the factory is created.
    return new StagilInteractor(repoProvider.get());
  }

  public static StagilInteractor_Factory create(Provider<StagilRepository> repoProvider) {
    return new StagilInteractor_Factory(repoProvider);
  }

  public static StagilInteractor newStagilInteractor(StagilRepository repo) {
    return new StagilInteractor(repo);
  }
}
