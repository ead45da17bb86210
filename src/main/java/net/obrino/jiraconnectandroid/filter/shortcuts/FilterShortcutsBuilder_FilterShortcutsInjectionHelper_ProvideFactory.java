/*
 * Factory that supplies the contract Presenter binding. On each call it resolves the fragment from
 * its provider and passes it, together with the unresolved presenter provider, to
 * FilterShortcutsInjectionHelper.provide. A null result is rejected before it is returned.
 */
package net.obrino.jiraconnectandroid.filter.shortcuts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FilterShortcutsBuilder_FilterShortcutsInjectionHelper_ProvideFactory implements Factory<FilterShortcutsContract.Presenter> {
  /**
   * Passed through unresolved, because provide expects the Provider itself.
   */
  private final Provider<FilterShortcutsPresenter> presenterProvider;

  /**
   * Resolved on every get, so the presenter is looked up in the scope of the current fragment
   * instance.
   */
  private final Provider<FilterShortcutsFragment> homeFragmentProvider;

  public FilterShortcutsBuilder_FilterShortcutsInjectionHelper_ProvideFactory(
      Provider<FilterShortcutsPresenter> presenterProvider,
      Provider<FilterShortcutsFragment> homeFragmentProvider) {
    this.presenterProvider = presenterProvider;
    this.homeFragmentProvider = homeFragmentProvider;
  }

  @Override
  public FilterShortcutsContract.Presenter get() {
    return provideInstance(presenterProvider, homeFragmentProvider);
  }

  public static FilterShortcutsContract.Presenter provideInstance(
      Provider<FilterShortcutsPresenter> presenterProvider,
      Provider<FilterShortcutsFragment> homeFragmentProvider) {
    // Only the fragment is resolved here. The presenter provider goes on as it is.
    return proxyProvide(presenterProvider, homeFragmentProvider.get());
  }

  public static FilterShortcutsBuilder_FilterShortcutsInjectionHelper_ProvideFactory create(
      Provider<FilterShortcutsPresenter> presenterProvider,
      Provider<FilterShortcutsFragment> homeFragmentProvider) {
    return new FilterShortcutsBuilder_FilterShortcutsInjectionHelper_ProvideFactory(presenterProvider, homeFragmentProvider);
  }

  /**
   * Takes a ready fragment, so callers that already hold one can skip the fragment provider.
   */
  public static FilterShortcutsContract.Presenter proxyProvide(
      Provider<FilterShortcutsPresenter> presenterProvider,
      FilterShortcutsFragment fragment) {
    // checkNotNull throws a NullPointerException with this message if provide returns null, so a
    // null presenter never reaches the fragment.
    return Preconditions.checkNotNull(
        FilterShortcutsBuilder.FilterShortcutsInjectionHelper.provide(presenterProvider, fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
