/*
 * Constructs IssueFilterBasicPresenter from an IssueFilterBasicInteractor and a SchedulersConfig.
 * get() resolves both providers and calls the constructor each time, so each call yields a
 * separate presenter. create only stores the providers, while newIssueFilterBasicPresenter takes
 * dependencies that are already resolved.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;

@SuppressWarnings({
    "unchecked",
    "ALL"
})
public final class IssueFilterBasicPresenter_Factory implements Factory<IssueFilterBasicPresenter> {
    // Looked up once per presenter built.
    private final Provider<IssueFilterBasicInteractor> interactorProvider;

    private final Provider<SchedulersConfig> schedulersConfigProvider;

    public IssueFilterBasicPresenter_Factory(Provider<IssueFilterBasicInteractor> interactorProvider, Provider<SchedulersConfig> schedulersConfigProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulersConfigProvider = schedulersConfigProvider;
    }

    @Override
    public IssueFilterBasicPresenter get() {
        return provideInstance(interactorProvider, schedulersConfigProvider);
    }

    public static IssueFilterBasicPresenter provideInstance(Provider<IssueFilterBasicInteractor> interactorProvider, Provider<SchedulersConfig> schedulersConfigProvider) {
        // Whether two presenters share an interactor depends only on what interactorProvider
        // returns. This method always calls the constructor.
        return new IssueFilterBasicPresenter(interactorProvider.get(), schedulersConfigProvider.get());
    }

    public static IssueFilterBasicPresenter_Factory create(Provider<IssueFilterBasicInteractor> interactorProvider, Provider<SchedulersConfig> schedulersConfigProvider) {
        return new IssueFilterBasicPresenter_Factory(interactorProvider, schedulersConfigProvider);
    }

    // Bypasses providers and calls the constructor directly.
    public static IssueFilterBasicPresenter newIssueFilterBasicPresenter(IssueFilterBasicInteractor interactor, SchedulersConfig schedulersConfig) {
        return new IssueFilterBasicPresenter(interactor, schedulersConfig);
    }
}
