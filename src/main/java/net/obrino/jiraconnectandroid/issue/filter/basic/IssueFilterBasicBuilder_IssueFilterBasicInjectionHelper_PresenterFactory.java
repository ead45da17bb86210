/*
 * Supplies the filter screen's Presenter by delegating to the presenter method of an
 * IssueFilterBasicInjectionHelper instance. get() goes through provideInstance, which resolves the
 * fragment from its provider at that moment. The implementation provider is passed on unresolved,
 * so the module decides whether and when an IssueFilterBasicPresenter gets built. Nothing is
 * cached here, so each get() asks the module again.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "ALL"
})
public final class IssueFilterBasicBuilder_IssueFilterBasicInjectionHelper_PresenterFactory implements Factory<IssueFilterBasicContract.Presenter> {
    private final IssueFilterBasicBuilder.IssueFilterBasicInjectionHelper module;

    private final Provider<IssueFilterBasicFragment> fragmentProvider;

    // Passed on as a Provider instead of an instance, so building the presenter is deferred to the
    // module's presenter method.
    private final Provider<IssueFilterBasicPresenter> implementationProvider;

    public IssueFilterBasicBuilder_IssueFilterBasicInjectionHelper_PresenterFactory(IssueFilterBasicBuilder.IssueFilterBasicInjectionHelper module, Provider<IssueFilterBasicFragment> fragmentProvider, Provider<IssueFilterBasicPresenter> implementationProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.implementationProvider = implementationProvider;
    }

    @Override
    public IssueFilterBasicContract.Presenter get() {
        return provideInstance(module, fragmentProvider, implementationProvider);
    }

    public static IssueFilterBasicContract.Presenter provideInstance(IssueFilterBasicBuilder.IssueFilterBasicInjectionHelper module, Provider<IssueFilterBasicFragment> fragmentProvider, Provider<IssueFilterBasicPresenter> implementationProvider) {
        return proxyPresenter(module, fragmentProvider.get(), implementationProvider);
    }

    // create only wraps the three arguments and calls none of the providers.
    public static IssueFilterBasicBuilder_IssueFilterBasicInjectionHelper_PresenterFactory create(IssueFilterBasicBuilder.IssueFilterBasicInjectionHelper module, Provider<IssueFilterBasicFragment> fragmentProvider, Provider<IssueFilterBasicPresenter> implementationProvider) {
        return new IssueFilterBasicBuilder_IssueFilterBasicInjectionHelper_PresenterFactory(module, fragmentProvider, implementationProvider);
    }

    // If the module's presenter method returns null, this throws a NullPointerException with the
    // given message, so a null presenter never reaches the fragment.
    public static IssueFilterBasicContract.Presenter proxyPresenter(IssueFilterBasicBuilder.IssueFilterBasicInjectionHelper instance, IssueFilterBasicFragment fragment, Provider<IssueFilterBasicPresenter> implementationProvider) {
        return Preconditions.checkNotNull(instance.presenter(fragment, implementationProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
