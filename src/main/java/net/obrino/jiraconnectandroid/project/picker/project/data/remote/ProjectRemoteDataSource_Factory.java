/*
 * Builds a ProjectRemoteDataSource from a CoreAccountRepository, a NetworkBuilder and a coroutine
 * dispatcher. The factory keeps the three Providers unresolved; get() passes them to
 * provideInstance, which resolves each and calls the constructor. create() makes a new factory per
 * set of Providers, and newProjectRemoteDataSource builds directly from already resolved values.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class ProjectRemoteDataSource_Factory implements Factory<ProjectRemoteDataSource> {
  private final Provider<CoreAccountRepository> coreAccountRepositoryProvider;

  private final Provider<NetworkBuilder> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Parameter order here, repository first, then network and dispatcher, matches the
   * ProjectRemoteDataSource constructor and is kept through every method below.
   */
  public ProjectRemoteDataSource_Factory(
      Provider<CoreAccountRepository> coreAccountRepositoryProvider,
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.coreAccountRepositoryProvider = coreAccountRepositoryProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call returns a new ProjectRemoteDataSource; the factory stores no instance.
   */
  @Override
  public ProjectRemoteDataSource get() {
    return provideInstance(coreAccountRepositoryProvider, networkProvider, dispatcherProvider);
  }

  public static ProjectRemoteDataSource provideInstance(
      Provider<CoreAccountRepository> coreAccountRepositoryProvider,
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    // Providers are resolved only at construction time, so the repository, network builder and
    // dispatcher are whatever their Providers yield at this call.
    return new ProjectRemoteDataSource(coreAccountRepositoryProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static ProjectRemoteDataSource_Factory create(
      Provider<CoreAccountRepository> coreAccountRepositoryProvider,
      Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProjectRemoteDataSource_Factory(coreAccountRepositoryProvider, networkProvider, dispatcherProvider);
  }

  public static ProjectRemoteDataSource newProjectRemoteDataSource(
      CoreAccountRepository coreAccountRepository, NetworkBuilder network,
      CoroutineDispatcher dispatcher) {
    return new ProjectRemoteDataSource(coreAccountRepository, network, dispatcher);
  }
}
