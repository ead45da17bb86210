/*
 * Yields ResolutionFilterComponentFactory instances backed by a ResolutionRepository. The
 * repository comes from a stored provider on get(), or is passed straight to
 * newResolutionFilterComponentFactory.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.system.ResolutionRepository;

@SuppressWarnings({
    "unchecked",
    "ALL"
})
public final class ResolutionFilterComponentFactory_Factory implements Factory<ResolutionFilterComponentFactory> {
    // The only dependency, resolved on demand rather than at construction.
    private final Provider<ResolutionRepository> resolutionRepositoryProvider;

    public ResolutionFilterComponentFactory_Factory(Provider<ResolutionRepository> resolutionRepositoryProvider) {
        this.resolutionRepositoryProvider = resolutionRepositoryProvider;
    }

    @Override
    public ResolutionFilterComponentFactory get() {
        return provideInstance(resolutionRepositoryProvider);
    }

    public static ResolutionFilterComponentFactory provideInstance(Provider<ResolutionRepository> resolutionRepositoryProvider) {
        // Each call performs a fresh lookup and a fresh construction, so callers that need a
        // single shared factory must get that sharing from outside this class.
        return new ResolutionFilterComponentFactory(resolutionRepositoryProvider.get());
    }

    public static ResolutionFilterComponentFactory_Factory create(Provider<ResolutionRepository> resolutionRepositoryProvider) {
        // Stores the provider without resolving it.
        return new ResolutionFilterComponentFactory_Factory(resolutionRepositoryProvider);
    }

    public static ResolutionFilterComponentFactory newResolutionFilterComponentFactory(ResolutionRepository resolutionRepository) {
        return new ResolutionFilterComponentFactory(resolutionRepository);
    }
}
