/*
 * Injects a DashboardPickerViewModel.Factory into the detailsViewModelFactory field of a
 * DashboardPickerFragment. injectMembers resolves the provider on each call and delegates to the
 * static injector. That injector assigns the field directly, so the field must stay visible to
 * this package.
 */
package com.fenbenia.dashboards.picker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardPickerFragment_MembersInjector implements MembersInjector<DashboardPickerFragment> {
  private final Provider<DashboardPickerViewModel.Factory> detailsViewModelFactoryProvider;

  public DashboardPickerFragment_MembersInjector(
      Provider<DashboardPickerViewModel.Factory> detailsViewModelFactoryProvider) {
    this.detailsViewModelFactoryProvider = detailsViewModelFactoryProvider;
  }

  public static MembersInjector<DashboardPickerFragment> create(
      Provider<DashboardPickerViewModel.Factory> detailsViewModelFactoryProvider) {
    return new DashboardPickerFragment_MembersInjector(detailsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DashboardPickerFragment instance) {
    injectDetailsViewModelFactory(instance, detailsViewModelFactoryProvider.get());
  }

  public static void injectDetailsViewModelFactory(DashboardPickerFragment instance,
      DashboardPickerViewModel.Factory detailsViewModelFactory) {
    // Overwrites any earlier value, and a null argument is stored as it is.
    instance.detailsViewModelFactory = detailsViewModelFactory;
  }
}
