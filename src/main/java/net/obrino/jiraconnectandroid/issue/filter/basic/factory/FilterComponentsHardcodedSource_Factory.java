/*
 * Assembles FilterComponentsHardcodedSource from a UserRepository plus six per-field component
 * factories: project, issue type, status, resolution, priority and labels. The seven providers are
 * stored at construction, and none of them is called until get(). get() goes through
 * provideInstance, which resolves each provider exactly once, in constructor argument order,
 * before invoking the constructor. The static newFilterComponentsHardcodedSource takes the same
 * seven values already resolved. Each of the six factory types has a matching _Factory class in
 * this package that builds it from a single repository.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.system.UserRepository;

@SuppressWarnings({
    "unchecked",
    "ALL"
})
public final class FilterComponentsHardcodedSource_Factory implements Factory<FilterComponentsHardcodedSource> {
    // Resolved first. It is the only dependency here that is a repository rather than a component
    // factory.
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<ProjectFilterComponentFactory> projectFilterComponentFactoryProvider;

    private final Provider<IssueTypeFilterComponentFactory> issueTypeFilterComponentFactoryProvider;

    private final Provider<StatusFilterComponentFactory> statusFilterComponentFactoryProvider;

    private final Provider<ResolutionFilterComponentFactory> resolutionFilterComponentFactoryProvider;

    private final Provider<PriorityFilterComponentFactory> priorityFilterComponentFactoryProvider;

    private final Provider<LabelsFilterComponentFactory> labelsFilterComponentFactoryProvider;

    // The constructor only stores references, so a provider that cannot deliver fails later, when
    // get() runs, not here.
    public FilterComponentsHardcodedSource_Factory(Provider<UserRepository> userRepositoryProvider, Provider<ProjectFilterComponentFactory> projectFilterComponentFactoryProvider, Provider<IssueTypeFilterComponentFactory> issueTypeFilterComponentFactoryProvider, Provider<StatusFilterComponentFactory> statusFilterComponentFactoryProvider, Provider<ResolutionFilterComponentFactory> resolutionFilterComponentFactoryProvider, Provider<PriorityFilterComponentFactory> priorityFilterComponentFactoryProvider, Provider<LabelsFilterComponentFactory> labelsFilterComponentFactoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.projectFilterComponentFactoryProvider = projectFilterComponentFactoryProvider;
        this.issueTypeFilterComponentFactoryProvider = issueTypeFilterComponentFactoryProvider;
        this.statusFilterComponentFactoryProvider = statusFilterComponentFactoryProvider;
        this.resolutionFilterComponentFactoryProvider = resolutionFilterComponentFactoryProvider;
        this.priorityFilterComponentFactoryProvider = priorityFilterComponentFactoryProvider;
        this.labelsFilterComponentFactoryProvider = labelsFilterComponentFactoryProvider;
    }

    @Override
    public FilterComponentsHardcodedSource get() {
        // No reference to the built source is kept. Every call creates a new
        // FilterComponentsHardcodedSource and queries all seven providers again.
        return provideInstance(userRepositoryProvider, projectFilterComponentFactoryProvider, issueTypeFilterComponentFactoryProvider, statusFilterComponentFactoryProvider, resolutionFilterComponentFactoryProvider, priorityFilterComponentFactoryProvider, labelsFilterComponentFactoryProvider);
    }

    public static FilterComponentsHardcodedSource provideInstance(Provider<UserRepository> userRepositoryProvider, Provider<ProjectFilterComponentFactory> projectFilterComponentFactoryProvider, Provider<IssueTypeFilterComponentFactory> issueTypeFilterComponentFactoryProvider, Provider<StatusFilterComponentFactory> statusFilterComponentFactoryProvider, Provider<ResolutionFilterComponentFactory> resolutionFilterComponentFactoryProvider, Provider<PriorityFilterComponentFactory> priorityFilterComponentFactoryProvider, Provider<LabelsFilterComponentFactory> labelsFilterComponentFactoryProvider) {
        // The arguments are passed by position. Because every parameter has a distinct type,
        // reordering the constructor's parameters without updating this call causes a compile
        // error rather than silently swapping values.
        return new FilterComponentsHardcodedSource(userRepositoryProvider.get(), projectFilterComponentFactoryProvider.get(), issueTypeFilterComponentFactoryProvider.get(), statusFilterComponentFactoryProvider.get(), resolutionFilterComponentFactoryProvider.get(), priorityFilterComponentFactoryProvider.get(), labelsFilterComponentFactoryProvider.get());
    }

    // Returns a new factory wrapping the seven providers and performs no lookups.
    public static FilterComponentsHardcodedSource_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<ProjectFilterComponentFactory> projectFilterComponentFactoryProvider, Provider<IssueTypeFilterComponentFactory> issueTypeFilterComponentFactoryProvider, Provider<StatusFilterComponentFactory> statusFilterComponentFactoryProvider, Provider<ResolutionFilterComponentFactory> resolutionFilterComponentFactoryProvider, Provider<PriorityFilterComponentFactory> priorityFilterComponentFactoryProvider, Provider<LabelsFilterComponentFactory> labelsFilterComponentFactoryProvider) {
        return new FilterComponentsHardcodedSource_Factory(userRepositoryProvider, projectFilterComponentFactoryProvider, issueTypeFilterComponentFactoryProvider, statusFilterComponentFactoryProvider, resolutionFilterComponentFactoryProvider, priorityFilterComponentFactoryProvider, labelsFilterComponentFactoryProvider);
    }

    // The direct path: no providers, only the constructor with the values given.
    public static FilterComponentsHardcodedSource newFilterComponentsHardcodedSource(UserRepository userRepository, ProjectFilterComponentFactory projectFilterComponentFactory, IssueTypeFilterComponentFactory issueTypeFilterComponentFactory, StatusFilterComponentFactory statusFilterComponentFactory, ResolutionFilterComponentFactory resolutionFilterComponentFactory, PriorityFilterComponentFactory priorityFilterComponentFactory, LabelsFilterComponentFactory labelsFilterComponentFactory) {
        return new FilterComponentsHardcodedSource(userRepository, projectFilterComponentFactory, issueTypeFilterComponentFactory, statusFilterComponentFactory, resolutionFilterComponentFactory, priorityFilterComponentFactory, labelsFilterComponentFactory);
    }
}
