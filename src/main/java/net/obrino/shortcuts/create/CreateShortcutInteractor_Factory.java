/*
 * Supplies CreateShortcutInteractor objects, each built around one CreateShortcutFactory pulled
 * from the held provider.
 */
package net.obrino.shortcuts.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.shortcuts.create.factory.CreateShortcutFactory;

public final class CreateShortcutInteractor_Factory implements Factory<CreateShortcutInteractor> {
  private final Provider<CreateShortcutFactory> factoryProvider;

  public CreateShortcutInteractor_Factory(Provider<CreateShortcutFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CreateShortcutInteractor get() {
    // Every call asks the provider again and returns a new interactor. Whether the
    // CreateShortcutFactory inside is shared depends only on how that provider is scoped.
    return provideInstance(factoryProvider);
  }

  public static CreateShortcutInteractor provideInstance(
      Provider<CreateShortcutFactory> factoryProvider) {
    return new CreateShortcutInteractor(factoryProvider.get());
  }

  public static CreateShortcutInteractor_Factory create(
      Provider<CreateShortcutFactory> factoryProvider) {
    return new CreateShortcutInteractor_Factory(factoryProvider);
  }

  /**
   * For callers that already hold a CreateShortcutFactory, this builds the interactor with no
   * provider lookup.
   */
  public static CreateShortcutInteractor newCreateShortcutInteractor(
      CreateShortcutFactory factory) {
    return new CreateShortcutInteractor(factory);
  }
}
