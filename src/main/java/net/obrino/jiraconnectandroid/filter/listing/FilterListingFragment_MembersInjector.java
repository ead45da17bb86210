/*
 * Fills the presenter field of a FilterListingFragment, pulling a presenter from the provider on
 * each injectMembers call.
 */
package net.obrino.jiraconnectandroid.filter.listing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterListingFragment_MembersInjector implements MembersInjector<FilterListingFragment> {
  private final Provider<FilterListingContract.Presenter> presenterProvider;

  public FilterListingFragment_MembersInjector(Provider<FilterListingContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterListingFragment> create(Provider<FilterListingContract.Presenter> presenterProvider) {
    return new FilterListingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilterListingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so this works only from this package; calling it
   * again replaces the presenter already set.
   */
  public static void injectPresenter(FilterListingFragment instance,
      FilterListingContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
