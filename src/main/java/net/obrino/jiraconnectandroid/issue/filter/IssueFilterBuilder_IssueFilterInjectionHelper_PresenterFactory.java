/*
 * Supplies the filter screen's presenter contract to the injector. get() delegates to
 * provideInstance, which resolves the current IssueFilterFragment and passes it to the module's
 * presenter method through proxyPresenter, together with the implementation provider. The module
 * and both providers are fixed at construction and reused on every get() call.
 */
package net.obrino.jiraconnectandroid.issue.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueFilterBuilder_IssueFilterInjectionHelper_PresenterFactory implements Factory<IssueFilterContract.Presenter> {
  private final IssueFilterBuilder.IssueFilterInjectionHelper module;

  private final Provider<IssueFilterFragment> fragmentProvider;

  private final Provider<IssueFilterPresenter> implementationProvider;

  public IssueFilterBuilder_IssueFilterInjectionHelper_PresenterFactory(
      IssueFilterBuilder.IssueFilterInjectionHelper module,
      Provider<IssueFilterFragment> fragmentProvider,
      Provider<IssueFilterPresenter> implementationProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public IssueFilterContract.Presenter get() {
    return provideInstance(module, fragmentProvider, implementationProvider);
  }

  public static IssueFilterContract.Presenter provideInstance(
      IssueFilterBuilder.IssueFilterInjectionHelper module,
      Provider<IssueFilterFragment> fragmentProvider,
      Provider<IssueFilterPresenter> implementationProvider) {
    // The fragment is resolved here, but the IssueFilterPresenter provider is passed on
    // unresolved. That leaves it to the module whether an implementation is built at all, and
    // when.
    return proxyPresenter(module, fragmentProvider.get(), implementationProvider);
  }

  public static IssueFilterBuilder_IssueFilterInjectionHelper_PresenterFactory create(
      IssueFilterBuilder.IssueFilterInjectionHelper module,
      Provider<IssueFilterFragment> fragmentProvider,
      Provider<IssueFilterPresenter> implementationProvider) {
    return new IssueFilterBuilder_IssueFilterInjectionHelper_PresenterFactory(
        module, fragmentProvider, implementationProvider);
  }

  /** Proxies {@link IssueFilterBuilder.IssueFilterInjectionHelper#presenter}. */
  public static IssueFilterContract.Presenter proxyPresenter(
      IssueFilterBuilder.IssueFilterInjectionHelper instance,
      IssueFilterFragment fragment,
      Provider<IssueFilterPresenter> implementationProvider) {
    // The module's result is checked for null and a NullPointerException carrying this message is
    // thrown, so a null presenter never reaches the fragment.
    return Preconditions.checkNotNull(
        instance.presenter(fragment, implementationProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
