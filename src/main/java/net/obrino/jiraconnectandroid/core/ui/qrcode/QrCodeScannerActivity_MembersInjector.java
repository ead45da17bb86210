/*
 * Gives a QrCodeScannerActivity its BarcodeScannerInteractor, acting as a Dagger MembersInjector
 * built around a provider of that interactor.
 */
package net.obrino.jiraconnectandroid.core.ui.qrcode;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.qrCode.BarcodeScannerInteractor;

public final class QrCodeScannerActivity_MembersInjector implements MembersInjector<QrCodeScannerActivity> {
  private final Provider<BarcodeScannerInteractor> scannerProvider;

  public QrCodeScannerActivity_MembersInjector(
      Provider<BarcodeScannerInteractor> scannerProvider) {
    this.scannerProvider = scannerProvider;
  }

  public static MembersInjector<QrCodeScannerActivity> create(
      Provider<BarcodeScannerInteractor> scannerProvider) {
    return new QrCodeScannerActivity_MembersInjector(scannerProvider);
  }

  @Override
  public void injectMembers(QrCodeScannerActivity instance) {
    // Requests a scanner from the provider on every injection rather than caching one here.
    injectScanner(instance, scannerProvider.get());
  }

  /**
   * Writes the package-visible field directly; can also be called alone with a scanner the caller
   * already holds.
   */
  public static void injectScanner(QrCodeScannerActivity instance,
      BarcodeScannerInteractor scanner) {
    instance.scanner = scanner;
  }
}
