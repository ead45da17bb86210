/*
 * Supplies DashboardsPickerProvider instances to Dagger, each built from a DashboardsRepository
 * and an ErrorHandler. The factory keeps only the two providers. get forwards them to
 * provideInstance, which resolves both and calls the constructor, so no object exists until get
 * runs and each call builds a new one. create wraps providers without resolving them, while
 * newDashboardsPickerProvider takes ready instances and skips the providers.
 */
package net.obrino.shortcuts.create.factory.picker;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.repository.dashboard.DashboardsRepository;

public final class DashboardsPickerProvider_Factory implements Factory<DashboardsPickerProvider> {
  private final Provider<DashboardsRepository> dashboardsRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public DashboardsPickerProvider_Factory(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.dashboardsRepositoryProvider = dashboardsRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DashboardsPickerProvider get() {
    return provideInstance(dashboardsRepositoryProvider, errorHandlerProvider);
  }

  public static DashboardsPickerProvider provideInstance(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Java evaluates arguments left to right, so the repository is resolved before the error
    // handler; if the repository provider throws, the error handler is never asked.
    return new DashboardsPickerProvider(dashboardsRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static DashboardsPickerProvider_Factory create(
      Provider<DashboardsRepository> dashboardsRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new DashboardsPickerProvider_Factory(dashboardsRepositoryProvider, errorHandlerProvider);
  }

  public static DashboardsPickerProvider newDashboardsPickerProvider(
      DashboardsRepository dashboardsRepository, ErrorHandler errorHandler) {
    return new DashboardsPickerProvider(dashboardsRepository, errorHandler);
  }
}
