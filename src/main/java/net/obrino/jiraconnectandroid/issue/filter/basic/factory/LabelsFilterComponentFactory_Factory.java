/*
 * Builds LabelsFilterComponentFactory around a LabelsRepository, either from a provider through
 * get() or directly through newLabelsFilterComponentFactory.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.system.LabelsRepository;

@SuppressWarnings({
    "unchecked",
    "ALL"
})
public final class LabelsFilterComponentFactory_Factory implements Factory<LabelsFilterComponentFactory> {
    private final Provider<LabelsRepository> labelsRepositoryProvider;

    public LabelsFilterComponentFactory_Factory(Provider<LabelsRepository> labelsRepositoryProvider) {
        this.labelsRepositoryProvider = labelsRepositoryProvider;
    }

    @Override
    public LabelsFilterComponentFactory get() {
        // Delegates to the static provideInstance, so the provider path and static callers share
        // one construction step.
        return provideInstance(labelsRepositoryProvider);
    }

    public static LabelsFilterComponentFactory provideInstance(Provider<LabelsRepository> labelsRepositoryProvider) {
        // The labels repository is requested again on each call. Whether it is the same object
        // each time depends only on the provider.
        return new LabelsFilterComponentFactory(labelsRepositoryProvider.get());
    }

    public static LabelsFilterComponentFactory_Factory create(Provider<LabelsRepository> labelsRepositoryProvider) {
        return new LabelsFilterComponentFactory_Factory(labelsRepositoryProvider);
    }

    public static LabelsFilterComponentFactory newLabelsFilterComponentFactory(LabelsRepository labelsRepository) {
        return new LabelsFilterComponentFactory(labelsRepository);
    }
}
