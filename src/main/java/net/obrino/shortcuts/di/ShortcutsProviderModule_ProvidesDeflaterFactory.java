/*
 * Supplies Deflater instances to a Dagger graph by delegating to
 * ShortcutsProviderModule.providesDeflater. Every get call, and every static provideInstance call,
 * invokes the module method again. This factory keeps no cached instance of its own.
 */
package net.obrino.shortcuts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.zip.Deflater;

public final class ShortcutsProviderModule_ProvidesDeflaterFactory implements Factory<Deflater> {
  private final ShortcutsProviderModule module;

  public ShortcutsProviderModule_ProvidesDeflaterFactory(ShortcutsProviderModule module) {
    this.module = module;
  }

  @Override
  public Deflater get() {
    return provideInstance(module);
  }

  public static Deflater provideInstance(ShortcutsProviderModule module) {
    return proxyProvidesDeflater(module);
  }

  public static ShortcutsProviderModule_ProvidesDeflaterFactory create(ShortcutsProviderModule module) {
    return new ShortcutsProviderModule_ProvidesDeflaterFactory(module);
  }

  public static Deflater proxyProvidesDeflater(ShortcutsProviderModule instance) {
    // A null result from the module becomes a NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providesDeflater(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
