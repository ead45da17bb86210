/*
 * Dagger factory for GmsBarcodeScannerOptions that calls providesBarcodeScannerOptions() on the
 * CoreModule instance it holds. Because the module method is an instance method, create() builds a
 * new factory around the given module rather than returning a shared one. Every get() calls the
 * module again and fails with NullPointerException if it returns null.
 */
package net.obrino.jiraconnectandroid.core.async.injection;

import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvidesBarcodeScannerOptionsFactory implements Factory<GmsBarcodeScannerOptions> {
  private final CoreModule module;

  public CoreModule_ProvidesBarcodeScannerOptionsFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public GmsBarcodeScannerOptions get() {
    return provideInstance(module);
  }

  public static GmsBarcodeScannerOptions provideInstance(CoreModule module) {
    return proxyProvidesBarcodeScannerOptions(module);
  }

  public static CoreModule_ProvidesBarcodeScannerOptionsFactory create(CoreModule module) {
    return new CoreModule_ProvidesBarcodeScannerOptionsFactory(module);
  }

  public static GmsBarcodeScannerOptions proxyProvidesBarcodeScannerOptions(CoreModule instance) {
    return Preconditions.checkNotNull(
        instance.providesBarcodeScannerOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
