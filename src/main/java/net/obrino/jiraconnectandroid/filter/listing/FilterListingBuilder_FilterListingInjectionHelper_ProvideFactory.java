/*
 * Supplies the contract Presenter to the fragment's injector. Each get() resolves the fragment
 * from its provider and passes it, together with the presenter provider, to
 * FilterListingInjectionHelper.provide. A null result is rejected before anything is returned.
 */
package net.obrino.jiraconnectandroid.filter.listing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterListingBuilder_FilterListingInjectionHelper_ProvideFactory implements Factory<FilterListingContract.Presenter> {
  private final Provider<FilterListingPresenter> presenterProvider;

  private final Provider<FilterListingFragment> fragmentProvider;

  public FilterListingBuilder_FilterListingInjectionHelper_ProvideFactory(
      Provider<FilterListingPresenter> presenterProvider,
      Provider<FilterListingFragment> fragmentProvider) {
    this.presenterProvider = presenterProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FilterListingContract.Presenter get() {
    return provideInstance(presenterProvider, fragmentProvider);
  }

  public static FilterListingContract.Presenter provideInstance(
      Provider<FilterListingPresenter> presenterProvider,
      Provider<FilterListingFragment> fragmentProvider) {
    // Only the fragment is resolved here. The presenter provider is handed on as is, so whether a
    // new presenter is built is decided inside provide.
    return proxyProvide(presenterProvider, fragmentProvider.get());
  }

  public static FilterListingBuilder_FilterListingInjectionHelper_ProvideFactory create(
      Provider<FilterListingPresenter> presenterProvider,
      Provider<FilterListingFragment> fragmentProvider) {
    return new FilterListingBuilder_FilterListingInjectionHelper_ProvideFactory(presenterProvider, fragmentProvider);
  }

  public static FilterListingContract.Presenter proxyProvide(
      Provider<FilterListingPresenter> presenterProvider, FilterListingFragment fragment) {
    // checkNotNull throws NullPointerException with this message if provide returns null, so
    // callers never receive a null Presenter.
    return Preconditions.checkNotNull(FilterListingBuilder.FilterListingInjectionHelper.provide(presenterProvider, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
