/*
 * Sets the single injected member of a ShortcutNameDialog, its CreateShortcutViewModel.Factory,
 * after the dialog has been created.
 */
package net.obrino.shortcuts.create.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.shortcuts.create.CreateShortcutViewModel;

public final class ShortcutNameDialog_MembersInjector implements MembersInjector<ShortcutNameDialog> {
  private final Provider<CreateShortcutViewModel.Factory> factoryProvider;

  public ShortcutNameDialog_MembersInjector(
      Provider<CreateShortcutViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ShortcutNameDialog> create(
      Provider<CreateShortcutViewModel.Factory> factoryProvider) {
    return new ShortcutNameDialog_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ShortcutNameDialog instance) {
    // One provider lookup per call, so each injected dialog receives whatever the provider returns
    // at that moment.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ShortcutNameDialog instance,
      CreateShortcutViewModel.Factory factory) {
    // Assigns the field directly, with no null check on the passed factory.
    instance.factory = factory;
  }
}
