/*
 * Creates ProjectComponentsRemoteDataSource from a NetworkBuilder and a CoroutineDispatcher. get
 * hands both held providers to provideInstance, which resolves the network builder first and the
 * dispatcher second before calling the constructor. create wraps providers, and
 * newProjectComponentsRemoteDataSource accepts resolved values.
 */
package net.obrino.jiraconnectandroid.project.components.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;

public final class ProjectComponentsRemoteDataSource_Factory implements Factory<ProjectComponentsRemoteDataSource> {
    private final Provider<NetworkBuilder> networkProvider;
    /**
     * This is the same unqualified CoroutineDispatcher key the local data source factory uses, so
     * both data sources receive the same dispatcher binding from the graph.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public ProjectComponentsRemoteDataSource_Factory(Provider<NetworkBuilder> networkProvider,
                                                     Provider<CoroutineDispatcher> dispatcherProvider) {
        this.networkProvider = networkProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ProjectComponentsRemoteDataSource get() {
        return provideInstance(networkProvider, dispatcherProvider);
    }

    public static ProjectComponentsRemoteDataSource provideInstance(
            Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        // A new data source is built on each call; nothing here caches the result or the resolved
        // NetworkBuilder.
        return new ProjectComponentsRemoteDataSource(networkProvider.get(), dispatcherProvider.get());
    }

    public static ProjectComponentsRemoteDataSource_Factory create(
            Provider<NetworkBuilder> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        return new ProjectComponentsRemoteDataSource_Factory(networkProvider, dispatcherProvider);
    }

    /**
     * The caller supplies the network builder and dispatcher directly, skipping provider lookup.
     */
    public static ProjectComponentsRemoteDataSource newProjectComponentsRemoteDataSource(NetworkBuilder network,
                                                                                         CoroutineDispatcher dispatcher) {
        return new ProjectComponentsRemoteDataSource(network, dispatcher);
    }
}
