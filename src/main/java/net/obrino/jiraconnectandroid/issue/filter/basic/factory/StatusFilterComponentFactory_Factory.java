/*
 * Supplies StatusFilterComponentFactory, constructed around a StatusRepository that a provider
 * yields on get() or that a caller passes to newStatusFilterComponentFactory.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.system.StatusRepository;

@SuppressWarnings({
    "unchecked",
    "ALL"
})
public final class StatusFilterComponentFactory_Factory implements Factory<StatusFilterComponentFactory> {
    // Left unresolved until get() is called.
    private final Provider<StatusRepository> statusRepositoryProvider;

    public StatusFilterComponentFactory_Factory(Provider<StatusRepository> statusRepositoryProvider) {
        this.statusRepositoryProvider = statusRepositoryProvider;
    }

    @Override
    public StatusFilterComponentFactory get() {
        return provideInstance(statusRepositoryProvider);
    }

    public static StatusFilterComponentFactory provideInstance(Provider<StatusRepository> statusRepositoryProvider) {
        // Calls the provider once and passes its result straight to the constructor, so each call
        // returns a distinct factory.
        return new StatusFilterComponentFactory(statusRepositoryProvider.get());
    }

    public static StatusFilterComponentFactory_Factory create(Provider<StatusRepository> statusRepositoryProvider) {
        return new StatusFilterComponentFactory_Factory(statusRepositoryProvider);
    }

    public static StatusFilterComponentFactory newStatusFilterComponentFactory(StatusRepository statusRepository) {
        // The path that skips providers.
        return new StatusFilterComponentFactory(statusRepository);
    }
}
