/*
 * Dagger factory that builds IssueShortcutsNavigation from a HomeOuterNavigationProvider and an
 * IFilterModulesNavigation. The providers in the fields are not resolved until get(), which passes
 * them to provideInstance. Each call builds a fresh navigation object, and this class keeps no
 * instance. The static create and newIssueShortcutsNavigation offer the same construction to
 * callers holding providers or dependencies that are already resolved.
 */
package net.obrino.jiraconnectandroid.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.trash.HomeOuterNavigationProvider;
import net.obrino.jiraconnectandroid.core.trash.IFilterModulesNavigation;

public final class IssueShortcutsNavigation_Factory implements Factory<IssueShortcutsNavigation> {
  private final Provider<HomeOuterNavigationProvider> outerNavigationProvider;

  private final Provider<IFilterModulesNavigation> navigationProvider;

  public IssueShortcutsNavigation_Factory(
      Provider<HomeOuterNavigationProvider> outerNavigationProvider,
      Provider<IFilterModulesNavigation> navigationProvider) {
    this.outerNavigationProvider = outerNavigationProvider;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public IssueShortcutsNavigation get() {
    return provideInstance(outerNavigationProvider, navigationProvider);
  }

  public static IssueShortcutsNavigation provideInstance(
      Provider<HomeOuterNavigationProvider> outerNavigationProvider,
      Provider<IFilterModulesNavigation> navigationProvider) {
    // The arguments follow the constructor's order: outer navigation first, then filter-module
    // navigation.
    return new IssueShortcutsNavigation(outerNavigationProvider.get(), navigationProvider.get());
  }

  public static IssueShortcutsNavigation_Factory create(
      Provider<HomeOuterNavigationProvider> outerNavigationProvider,
      Provider<IFilterModulesNavigation> navigationProvider) {
    return new IssueShortcutsNavigation_Factory(outerNavigationProvider, navigationProvider);
  }

  public static IssueShortcutsNavigation newIssueShortcutsNavigation(
      HomeOuterNavigationProvider outerNavigationProvider,
      IFilterModulesNavigation navigationProvider) {
    return new IssueShortcutsNavigation(outerNavigationProvider, navigationProvider);
  }
}
