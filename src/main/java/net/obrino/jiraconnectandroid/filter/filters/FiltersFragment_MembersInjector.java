/*
 * Sets a FiltersFragment's injected fields from three providers: the error handler, the view model
 * factory and the shortcut navigation. The constructor and create only hold the providers; nothing
 * is read from them until injectMembers runs. injectMembers then takes one value from each
 * provider per call and writes them in a fixed order, the error handler first and then the
 * fragment's own fields.
 */
package net.obrino.jiraconnectandroid.filter.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment_MembersInjector;
import net.obrino.jiraconnectandroid.filter.IssueShortcutsNavigation;

public final class FiltersFragment_MembersInjector implements MembersInjector<FiltersFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FiltersViewModel.Factory> viewModelFactoryProvider;

  private final Provider<IssueShortcutsNavigation> branchNavigationProvider;

  public FiltersFragment_MembersInjector(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FiltersViewModel.Factory> viewModelFactoryProvider,
      Provider<IssueShortcutsNavigation> branchNavigationProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.branchNavigationProvider = branchNavigationProvider;
  }

  public static MembersInjector<FiltersFragment> create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FiltersViewModel.Factory> viewModelFactoryProvider,
      Provider<IssueShortcutsNavigation> branchNavigationProvider) {
    return new FiltersFragment_MembersInjector(
        errorHandlerProvider, viewModelFactoryProvider, branchNavigationProvider);
  }

  @Override
  public void injectMembers(FiltersFragment instance) {
    // The inherited field is set through the base fragment's injector, so the base part is filled
    // before the subclass fields.
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBranchNavigation(instance, branchNavigationProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must be accessible from this package.
   */
  public static void injectViewModelFactory(
      FiltersFragment instance, FiltersViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like injectViewModelFactory, this sets its one field without touching any provider, so it can
   * be called on its own.
   */
  public static void injectBranchNavigation(
      FiltersFragment instance, IssueShortcutsNavigation branchNavigation) {
    instance.branchNavigation = branchNavigation;
  }
}
