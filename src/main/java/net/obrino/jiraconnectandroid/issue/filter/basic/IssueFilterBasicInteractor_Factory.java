/*
 * Builds IssueFilterBasicInteractor objects from a JqlReferencesRepository and a
 * FilterComponentsSource. The instance path stores the two providers and resolves them only inside
 * get(), calling each once per get(). The static newIssueFilterBasicInteractor skips providers for
 * callers that already hold both dependencies. Every get() constructs a new interactor, though the
 * dependencies it receives are shared whenever the providers return the same objects.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.core.JqlReferencesRepository;

@SuppressWarnings({
    "unchecked",
    "ALL"
})
public final class IssueFilterBasicInteractor_Factory implements Factory<IssueFilterBasicInteractor> {
    private final Provider<JqlReferencesRepository> jqlReferencesRepositoryProvider;

    // Resolved only on each get(), never in the constructor.
    private final Provider<FilterComponentsSource> componentsSourceProvider;

    public IssueFilterBasicInteractor_Factory(Provider<JqlReferencesRepository> jqlReferencesRepositoryProvider, Provider<FilterComponentsSource> componentsSourceProvider) {
        this.jqlReferencesRepositoryProvider = jqlReferencesRepositoryProvider;
        this.componentsSourceProvider = componentsSourceProvider;
    }

    @Override
    public IssueFilterBasicInteractor get() {
        return provideInstance(jqlReferencesRepositoryProvider, componentsSourceProvider);
    }

    public static IssueFilterBasicInteractor provideInstance(Provider<JqlReferencesRepository> jqlReferencesRepositoryProvider, Provider<FilterComponentsSource> componentsSourceProvider) {
        // The repository provider is called before the components-source provider, matching the
        // constructor's argument order.
        return new IssueFilterBasicInteractor(jqlReferencesRepositoryProvider.get(), componentsSourceProvider.get());
    }

    // create wraps the providers without calling them.
    public static IssueFilterBasicInteractor_Factory create(Provider<JqlReferencesRepository> jqlReferencesRepositoryProvider, Provider<FilterComponentsSource> componentsSourceProvider) {
        return new IssueFilterBasicInteractor_Factory(jqlReferencesRepositoryProvider, componentsSourceProvider);
    }

    public static IssueFilterBasicInteractor newIssueFilterBasicInteractor(JqlReferencesRepository jqlReferencesRepository, FilterComponentsSource componentsSource) {
        return new IssueFilterBasicInteractor(jqlReferencesRepository, componentsSource);
    }
}
