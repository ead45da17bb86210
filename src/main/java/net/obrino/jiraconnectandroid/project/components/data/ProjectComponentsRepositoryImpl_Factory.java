/*
 * Creates ProjectComponentsRepositoryImpl, which combines a remote data source, a local data
 * source and a ProjectComponentsMapper. The three providers are stored at construction and only
 * resolved when get runs, which funnels into provideInstance. create wraps providers, and
 * newProjectComponentsRepositoryImpl builds directly from resolved objects.
 */
package net.obrino.jiraconnectandroid.project.components.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.project.components.data.local.ProjectComponentsLocalDataSource;
import net.obrino.jiraconnectandroid.project.components.data.remote.ProjectComponentsRemoteDataSource;

public final class ProjectComponentsRepositoryImpl_Factory implements Factory<ProjectComponentsRepositoryImpl> {
    /**
     * The providers are kept unresolved, so creating this factory does not force the data sources
     * or the mapper to be constructed.
     */
    private final Provider<ProjectComponentsRemoteDataSource> remoteProvider;

    private final Provider<ProjectComponentsLocalDataSource> localProvider;

    private final Provider<ProjectComponentsMapper> mapperProvider;

    public ProjectComponentsRepositoryImpl_Factory(
            Provider<ProjectComponentsRemoteDataSource> remoteProvider,
            Provider<ProjectComponentsLocalDataSource> localProvider,
            Provider<ProjectComponentsMapper> mapperProvider) {
        this.remoteProvider = remoteProvider;
        this.localProvider = localProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public ProjectComponentsRepositoryImpl get() {
        return provideInstance(remoteProvider, localProvider, mapperProvider);
    }

    public static ProjectComponentsRepositoryImpl provideInstance(
            Provider<ProjectComponentsRemoteDataSource> remoteProvider,
            Provider<ProjectComponentsLocalDataSource> localProvider,
            Provider<ProjectComponentsMapper> mapperProvider) {
        // The arguments follow the constructor's order: remote, local, mapper. They are evaluated
        // left to right, so if one provider throws, the later ones are never asked. Each call
        // produces a repository with freshly requested dependencies unless those providers are
        // scoped.
        return new ProjectComponentsRepositoryImpl(remoteProvider.get(), localProvider.get(), mapperProvider.get());
    }

    public static ProjectComponentsRepositoryImpl_Factory create(
            Provider<ProjectComponentsRemoteDataSource> remoteProvider,
            Provider<ProjectComponentsLocalDataSource> localProvider,
            Provider<ProjectComponentsMapper> mapperProvider) {
        return new ProjectComponentsRepositoryImpl_Factory(remoteProvider, localProvider, mapperProvider);
    }

    /**
     * This bypasses providers entirely, so the caller owns the three instances it passes in.
     */
    public static ProjectComponentsRepositoryImpl newProjectComponentsRepositoryImpl(
            ProjectComponentsRemoteDataSource remote, ProjectComponentsLocalDataSource local,
            ProjectComponentsMapper mapper) {
        return new ProjectComponentsRepositoryImpl(remote, local, mapper);
    }
}
