/*
 * Fills a ShortcutsFragment's two dependencies from providers. injectMembers first sets the error
 * handler through BaseFragment_MembersInjector.injectErrorHandler, then sets the fragment's own
 * viewModelFactory field through injectViewModelFactory. Each injectMembers call asks both
 * providers once.
 */
package net.obrino.shortcuts.main.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment_MembersInjector;

public final class ShortcutsFragment_MembersInjector implements MembersInjector<ShortcutsFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ShortcutsViewModel.Factory> viewModelFactoryProvider;

  public ShortcutsFragment_MembersInjector(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ShortcutsViewModel.Factory> viewModelFactoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ShortcutsFragment> create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ShortcutsViewModel.Factory> viewModelFactoryProvider) {
    return new ShortcutsFragment_MembersInjector(errorHandlerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShortcutsFragment instance) {
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    // The static setter is public, so a caller holding a Factory can set the field without going
    // through a provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ShortcutsFragment instance,
      ShortcutsViewModel.Factory viewModelFactory) {
    // Plain field assignment with no null check: whatever is passed, null included, is stored as
    // is.
    instance.viewModelFactory = viewModelFactory;
  }
}
