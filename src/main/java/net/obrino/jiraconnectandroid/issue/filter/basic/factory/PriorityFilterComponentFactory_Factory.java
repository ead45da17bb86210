/*
 * Creates PriorityFilterComponentFactory objects, each wrapping whatever PriorityRepository the
 * stored provider returns at the moment of creation.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.system.PriorityRepository;

@SuppressWarnings({
    "unchecked",
    "ALL"
})
public final class PriorityFilterComponentFactory_Factory implements Factory<PriorityFilterComponentFactory> {
    // Stored as a provider, so constructing this factory does not require a repository to exist
    // yet.
    private final Provider<PriorityRepository> priorityRepositoryProvider;

    public PriorityFilterComponentFactory_Factory(Provider<PriorityRepository> priorityRepositoryProvider) {
        this.priorityRepositoryProvider = priorityRepositoryProvider;
    }

    @Override
    public PriorityFilterComponentFactory get() {
        return provideInstance(priorityRepositoryProvider);
    }

    public static PriorityFilterComponentFactory provideInstance(Provider<PriorityRepository> priorityRepositoryProvider) {
        // One provider call produces one new PriorityFilterComponentFactory, and nothing is
        // memoized.
        return new PriorityFilterComponentFactory(priorityRepositoryProvider.get());
    }

    public static PriorityFilterComponentFactory_Factory create(Provider<PriorityRepository> priorityRepositoryProvider) {
        // Only wraps the provider and leaves it uncalled.
        return new PriorityFilterComponentFactory_Factory(priorityRepositoryProvider);
    }

    public static PriorityFilterComponentFactory newPriorityFilterComponentFactory(PriorityRepository priorityRepository) {
        return new PriorityFilterComponentFactory(priorityRepository);
    }
}
