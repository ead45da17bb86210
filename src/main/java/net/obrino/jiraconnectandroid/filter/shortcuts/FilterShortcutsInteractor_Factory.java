/*
 * Builds FilterShortcutsInteractor from a PresetFilterRepository and a FilterRepository. get
 * resolves both providers and calls the constructor. The static helpers do the same with providers
 * or with ready instances.
 */
package net.obrino.jiraconnectandroid.filter.shortcuts;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.filter.core.FilterRepository;
import net.obrino.jiraconnectandroid.filter.core.PresetFilterRepository;

public final class FilterShortcutsInteractor_Factory implements Factory<FilterShortcutsInteractor> {
  /**
   * Resolved on every get, along with the FilterRepository provider.
   */
  private final Provider<PresetFilterRepository> presetFilterRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  public FilterShortcutsInteractor_Factory(
      Provider<PresetFilterRepository> presetFilterRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    this.presetFilterRepositoryProvider = presetFilterRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public FilterShortcutsInteractor get() {
    return provideInstance(presetFilterRepositoryProvider, filterRepositoryProvider);
  }

  public static FilterShortcutsInteractor provideInstance(
      Provider<PresetFilterRepository> presetFilterRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    // The arguments go to the constructor in this order, preset repository first, and they must
    // keep matching its parameter order.
    return new FilterShortcutsInteractor(
        presetFilterRepositoryProvider.get(), filterRepositoryProvider.get());
  }

  public static FilterShortcutsInteractor_Factory create(
      Provider<PresetFilterRepository> presetFilterRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    return new FilterShortcutsInteractor_Factory(presetFilterRepositoryProvider, filterRepositoryProvider);
  }

  /**
   * Takes ready repositories, for callers that have already resolved them.
   */
  public static FilterShortcutsInteractor newFilterShortcutsInteractor(
      PresetFilterRepository presetFilterRepository, FilterRepository filterRepository) {
    return new FilterShortcutsInteractor(presetFilterRepository, filterRepository);
  }
}
