/*
 * Supplies Inflater instances to a Dagger graph through ShortcutsProviderModule.providesInflater.
 * get and provideInstance both route through proxyProvidesInflater, so each call asks the module
 * afresh. Any reuse of an instance depends on the module, not on this factory.
 */
package net.obrino.shortcuts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.zip.Inflater;

public final class ShortcutsProviderModule_ProvidesInflaterFactory implements Factory<Inflater> {
  private final ShortcutsProviderModule module;

  public ShortcutsProviderModule_ProvidesInflaterFactory(ShortcutsProviderModule module) {
    this.module = module;
  }

  @Override
  public Inflater get() {
    return provideInstance(module);
  }

  public static Inflater provideInstance(ShortcutsProviderModule module) {
    return proxyProvidesInflater(module);
  }

  public static ShortcutsProviderModule_ProvidesInflaterFactory create(ShortcutsProviderModule module) {
    return new ShortcutsProviderModule_ProvidesInflaterFactory(module);
  }

  public static Inflater proxyProvidesInflater(ShortcutsProviderModule instance) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of handing null on.
    return Preconditions.checkNotNull(instance.providesInflater(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
