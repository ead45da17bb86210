/*
 * Supplies the advanced filter screen's presenter contract to the injector. get() delegates to
 * provideInstance, which resolves the current IssueFilterAdvanceFragment and forwards it through
 * proxyPresenter to the IssueFilterAdvancedInjectionHelper module's presenter method, along with
 * the provider of the IssueFilterAdvancePresenter implementation. The module instance and both
 * providers are set once at construction and reused for every request.
 */
package net.obrino.jiraconnectandroid.issue.filter.advance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueFilterAdvanceBuilder_IssueFilterAdvancedInjectionHelper_PresenterFactory implements Factory<IssueFilterAdvanceContract.Presenter> {
  private final IssueFilterAdvanceBuilder.IssueFilterAdvancedInjectionHelper module;

  private final Provider<IssueFilterAdvanceFragment> fragmentProvider;

  private final Provider<IssueFilterAdvancePresenter> implementationProvider;

  public IssueFilterAdvanceBuilder_IssueFilterAdvancedInjectionHelper_PresenterFactory(
      IssueFilterAdvanceBuilder.IssueFilterAdvancedInjectionHelper module,
      Provider<IssueFilterAdvanceFragment> fragmentProvider,
      Provider<IssueFilterAdvancePresenter> implementationProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public IssueFilterAdvanceContract.Presenter get() {
    return provideInstance(module, fragmentProvider, implementationProvider);
  }

  public static IssueFilterAdvanceContract.Presenter provideInstance(
      IssueFilterAdvanceBuilder.IssueFilterAdvancedInjectionHelper module,
      Provider<IssueFilterAdvanceFragment> fragmentProvider,
      Provider<IssueFilterAdvancePresenter> implementationProvider) {
    // Only the fragment is resolved eagerly; the implementation provider is handed over as is, so
    // the module controls whether and when an IssueFilterAdvancePresenter is constructed.
    return proxyPresenter(module, fragmentProvider.get(), implementationProvider);
  }

  public static IssueFilterAdvanceBuilder_IssueFilterAdvancedInjectionHelper_PresenterFactory create(
      IssueFilterAdvanceBuilder.IssueFilterAdvancedInjectionHelper module,
      Provider<IssueFilterAdvanceFragment> fragmentProvider,
      Provider<IssueFilterAdvancePresenter> implementationProvider) {
    return new IssueFilterAdvanceBuilder_IssueFilterAdvancedInjectionHelper_PresenterFactory(
        module, fragmentProvider, implementationProvider);
  }

  /**
   * Proxies {@link
   * IssueFilterAdvanceBuilder.IssueFilterAdvancedInjectionHelper#presenter}.
   */
  public static IssueFilterAdvanceContract.Presenter proxyPresenter(
      IssueFilterAdvanceBuilder.IssueFilterAdvancedInjectionHelper instance,
      IssueFilterAdvanceFragment fragment,
      Provider<IssueFilterAdvancePresenter> implementationProvider) {
    // A null result from the module's presenter method throws a NullPointerException with this
    // message instead of being injected into the fragment.
    return Preconditions.checkNotNull(
        instance.presenter(fragment, implementationProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
