/*
 * Dagger factory that builds a GmsBarcodeScanner by calling CoreModule.providesBarcodeScanner with
 * options and a Context drawn from two providers. get() and the static provideInstance() share one
 * path: resolve both providers, then pass the values through proxyProvidesBarcodeScanner, which
 * rejects a null result. create() builds a new factory on each call, since the factory holds the
 * module and providers as state.
 */
package net.obrino.jiraconnectandroid.core.async.injection;

import android.content.Context;

import com.google.mlkit.vision.codescanner.GmsBarcodeScanner;
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvidesBarcodeScannerFactory implements Factory<GmsBarcodeScanner> {
  private final CoreModule module;

  private final Provider<GmsBarcodeScannerOptions> optionsProvider;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvidesBarcodeScannerFactory(CoreModule module,
      Provider<GmsBarcodeScannerOptions> optionsProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.optionsProvider = optionsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GmsBarcodeScanner get() {
    return provideInstance(module, optionsProvider, contextProvider);
  }

  public static GmsBarcodeScanner provideInstance(CoreModule module,
      Provider<GmsBarcodeScannerOptions> optionsProvider, Provider<Context> contextProvider) {
    // Both providers are queried on every call, options before context, so the bindings behind
    // them decide whether values are reused.
    return proxyProvidesBarcodeScanner(module, optionsProvider.get(), contextProvider.get());
  }

  public static CoreModule_ProvidesBarcodeScannerFactory create(CoreModule module,
      Provider<GmsBarcodeScannerOptions> optionsProvider, Provider<Context> contextProvider) {
    return new CoreModule_ProvidesBarcodeScannerFactory(module, optionsProvider, contextProvider);
  }

  public static GmsBarcodeScanner proxyProvidesBarcodeScanner(CoreModule instance,
      GmsBarcodeScannerOptions options, Context context) {
    // A null from the module method throws NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(
        instance.providesBarcodeScanner(options, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
