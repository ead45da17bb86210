/*
 * Writes the injected presenter into FilterShortcutsFragment. injectMembers resolves the presenter
 * provider on each call, and injectPresenter assigns it directly, so the fragment's presenter
 * field has to stay visible within this package.
 */
package net.obrino.jiraconnectandroid.filter.shortcuts;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FilterShortcutsFragment_MembersInjector implements MembersInjector<FilterShortcutsFragment> {
  private final Provider<FilterShortcutsContract.Presenter> presenterProvider;

  public FilterShortcutsFragment_MembersInjector(
      Provider<FilterShortcutsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterShortcutsFragment> create(
      Provider<FilterShortcutsContract.Presenter> presenterProvider) {
    return new FilterShortcutsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilterShortcutsFragment instance) {
    // The provider is resolved here, once for each fragment instance injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FilterShortcutsFragment instance,
      FilterShortcutsContract.Presenter presenter) {
    // A direct field write. No setter on the fragment is involved.
    instance.presenter = presenter;
  }
}
