/*
 * Supplies BarcodeScannerInteractor objects built around an ML Kit GmsBarcodeScanner. The factory
 * keeps a scanner provider and, on each get, fetches a scanner and wraps it in a new interactor.
 */
package net.obrino.jiraconnectandroid.core.utils.qrCode;

import com.google.mlkit.vision.codescanner.GmsBarcodeScanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeScannerInteractor_Factory implements Factory<BarcodeScannerInteractor> {
  private final Provider<GmsBarcodeScanner> scannerProvider;

  public BarcodeScannerInteractor_Factory(Provider<GmsBarcodeScanner> scannerProvider) {
    this.scannerProvider = scannerProvider;
  }

  @Override
  public BarcodeScannerInteractor get() {
    return provideInstance(scannerProvider);
  }

  public static BarcodeScannerInteractor provideInstance(
      Provider<GmsBarcodeScanner> scannerProvider) {
    // The scanner is fetched at call time rather than when the factory is created, so the
    // interactor receives whatever the provider returns at that moment.
    return new BarcodeScannerInteractor(scannerProvider.get());
  }

  public static BarcodeScannerInteractor_Factory create(
      Provider<GmsBarcodeScanner> scannerProvider) {
    return new BarcodeScannerInteractor_Factory(scannerProvider);
  }

  public static BarcodeScannerInteractor newBarcodeScannerInteractor(
      GmsBarcodeScanner gmsBarcodeScanner) {
    return new BarcodeScannerInteractor(gmsBarcodeScanner);
  }
}
