/*
 * Builds FilterListingPresenter instances for injection. get and provideInstance resolve the
 * repository, schedulers config and error handler providers at call time and construct a new
 * presenter on every call, so this class caches nothing. create only wraps the three providers,
 * while newFilterListingPresenter takes ready instances instead.
 */
package net.obrino.jiraconnectandroid.filter.listing;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.filter.core.FilterRepository;

public final class FilterListingPresenter_Factory implements Factory<FilterListingPresenter> {
  /**
   * The dependencies are held as providers and resolved only inside provideInstance, so building
   * this factory creates none of them.
   */
  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<SchedulersConfig> schedulersConfigProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public FilterListingPresenter_Factory(Provider<FilterRepository> filterRepositoryProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.schedulersConfigProvider = schedulersConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FilterListingPresenter get() {
    return provideInstance(filterRepositoryProvider, schedulersConfigProvider, errorHandlerProvider);
  }

  public static FilterListingPresenter provideInstance(
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Providers are resolved in constructor argument order: repository, then schedulers config,
    // then error handler.
    return new FilterListingPresenter(filterRepositoryProvider.get(), schedulersConfigProvider.get(), errorHandlerProvider.get());
  }

  public static FilterListingPresenter_Factory create(
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<SchedulersConfig> schedulersConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new FilterListingPresenter_Factory(filterRepositoryProvider, schedulersConfigProvider, errorHandlerProvider);
  }

  public static FilterListingPresenter newFilterListingPresenter(FilterRepository filterRepository,
      SchedulersConfig schedulersConfig, ErrorHandler errorHandler) {
    return new FilterListingPresenter(filterRepository, schedulersConfig, errorHandler);
  }
}
