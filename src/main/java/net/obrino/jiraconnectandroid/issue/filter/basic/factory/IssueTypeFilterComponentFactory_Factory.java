/*
 * Produces IssueTypeFilterComponentFactory from an IssueTypeRepository.
 * IssueTypeFilterComponentFactory is one of the six component factory types that
 * FilterComponentsHardcodedSource takes in its constructor.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.system.IssueTypeRepository;

@SuppressWarnings({
    "unchecked",
    "ALL"
})
public final class IssueTypeFilterComponentFactory_Factory implements Factory<IssueTypeFilterComponentFactory> {
    // Held unresolved, so the repository is looked up only inside get().
    private final Provider<IssueTypeRepository> issueTypeRepositoryProvider;

    public IssueTypeFilterComponentFactory_Factory(Provider<IssueTypeRepository> issueTypeRepositoryProvider) {
        this.issueTypeRepositoryProvider = issueTypeRepositoryProvider;
    }

    @Override
    public IssueTypeFilterComponentFactory get() {
        return provideInstance(issueTypeRepositoryProvider);
    }

    // Every call builds a new IssueTypeFilterComponentFactory, so two get() calls never return the
    // same object even when the repository is shared.
    public static IssueTypeFilterComponentFactory provideInstance(Provider<IssueTypeRepository> issueTypeRepositoryProvider) {
        return new IssueTypeFilterComponentFactory(issueTypeRepositoryProvider.get());
    }

    public static IssueTypeFilterComponentFactory_Factory create(Provider<IssueTypeRepository> issueTypeRepositoryProvider) {
        return new IssueTypeFilterComponentFactory_Factory(issueTypeRepositoryProvider);
    }

    // Direct construction for callers that already hold an IssueTypeRepository.
    public static IssueTypeFilterComponentFactory newIssueTypeFilterComponentFactory(IssueTypeRepository issueTypeRepository) {
        return new IssueTypeFilterComponentFactory(issueTypeRepository);
    }
}
