/*
 * Gives a ShortcutNameAndUrlDialog its CreateShortcutViewModel.Factory once the dialog exists;
 * that factory is the only member this injector sets.
 */
package net.obrino.shortcuts.create.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.shortcuts.create.CreateShortcutViewModel;

public final class ShortcutNameAndUrlDialog_MembersInjector implements MembersInjector<ShortcutNameAndUrlDialog> {
  private final Provider<CreateShortcutViewModel.Factory> factoryProvider;

  public ShortcutNameAndUrlDialog_MembersInjector(
      Provider<CreateShortcutViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ShortcutNameAndUrlDialog> create(
      Provider<CreateShortcutViewModel.Factory> factoryProvider) {
    return new ShortcutNameAndUrlDialog_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ShortcutNameAndUrlDialog instance) {
    // The provider is queried on every injection, so injecting the same dialog again replaces the
    // factory it held.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ShortcutNameAndUrlDialog instance,
      CreateShortcutViewModel.Factory factory) {
    // Direct field write; the dialog's factory field must be reachable from this package.
    instance.factory = factory;
  }
}
