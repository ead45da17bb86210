/*
 * Fills the two ViewModel factory fields of a DashboardsActivity for Dagger. injectMembers pulls
 * one factory from each stored provider and hands it to a static setter, which writes straight
 * into the activity's field. Those fields must therefore stay visible to this package, and they
 * must be set before the activity reads them.
 */
package com.fenbenia.dashboards;

import com.fenbenia.dashboards.details.DashboardViewModel;
import com.fenbenia.dashboards.picker.DashboardPickerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardsActivity_MembersInjector implements MembersInjector<DashboardsActivity> {
  private final Provider<DashboardViewModel.Factory> detailsViewModelFactoryProvider;

  private final Provider<DashboardPickerViewModel.Factory> pickerViewModelFactoryProvider;

  public DashboardsActivity_MembersInjector(
      Provider<DashboardViewModel.Factory> detailsViewModelFactoryProvider,
      Provider<DashboardPickerViewModel.Factory> pickerViewModelFactoryProvider) {
    this.detailsViewModelFactoryProvider = detailsViewModelFactoryProvider;
    this.pickerViewModelFactoryProvider = pickerViewModelFactoryProvider;
  }

  public static MembersInjector<DashboardsActivity> create(
      Provider<DashboardViewModel.Factory> detailsViewModelFactoryProvider,
      Provider<DashboardPickerViewModel.Factory> pickerViewModelFactoryProvider) {
    return new DashboardsActivity_MembersInjector(detailsViewModelFactoryProvider, pickerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DashboardsActivity instance) {
    // Each call asks both providers again, and the two assignments do not depend on each other.
    injectDetailsViewModelFactory(instance, detailsViewModelFactoryProvider.get());
    injectPickerViewModelFactory(instance, pickerViewModelFactoryProvider.get());
  }

  /**
   * Static, so code that holds a ready factory can set the field without going through a provider.
   */
  public static void injectDetailsViewModelFactory(DashboardsActivity instance,
      DashboardViewModel.Factory detailsViewModelFactory) {
    instance.detailsViewModelFactory = detailsViewModelFactory;
  }

  public static void injectPickerViewModelFactory(DashboardsActivity instance,
      DashboardPickerViewModel.Factory pickerViewModelFactory) {
    instance.pickerViewModelFactory = pickerViewModelFactory;
  }
}
