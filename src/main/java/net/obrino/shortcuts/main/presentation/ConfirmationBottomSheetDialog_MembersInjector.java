/*
 * Gives a ConfirmationBottomSheetDialog its ShortcutsViewModel.Factory. create wraps the provider,
 * and each injectMembers call takes one Factory from it and passes it to injectFactory, which
 * writes the dialog's factory field directly.
 */
package net.obrino.shortcuts.main.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationBottomSheetDialog_MembersInjector implements MembersInjector<ConfirmationBottomSheetDialog> {
  private final Provider<ShortcutsViewModel.Factory> factoryProvider;

  public ConfirmationBottomSheetDialog_MembersInjector(
      Provider<ShortcutsViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ConfirmationBottomSheetDialog> create(
      Provider<ShortcutsViewModel.Factory> factoryProvider) {
    return new ConfirmationBottomSheetDialog_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ConfirmationBottomSheetDialog instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ConfirmationBottomSheetDialog instance,
      ShortcutsViewModel.Factory factory) {
    // Plain field assignment: a null factory is stored as is, and the field must be reachable from
    // this package.
    instance.factory = factory;
  }
}
