package net.obrino.jiraconnectandroid.core.xmlUi.qrcode;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.qrCode.BarcodeScannerInteractor;

/**
 * Sets the scanner field of a QrCodeScannerActivity from a provider; the field is package-private,
 * which is why this class sits in the same package.
 */
public final class QrCodeScannerActivity_MembersInjector implements MembersInjector<QrCodeScannerActivity> {
  private final Provider<BarcodeScannerInteractor> scannerProvider;

  public QrCodeScannerActivity_MembersInjector(Provider<BarcodeScannerInteractor> scannerProvider) {
    this.scannerProvider = scannerProvider;
  }

  public static MembersInjector<QrCodeScannerActivity> create(
      Provider<BarcodeScannerInteractor> scannerProvider) {
    return new QrCodeScannerActivity_MembersInjector(scannerProvider);
  }

  @Override
  public void injectMembers(QrCodeScannerActivity instance) {
    // A fresh value is taken from the provider on every injection, so scoping is decided by the
    // provider.
    injectScanner(instance, scannerProvider.get());
  }

  public static void injectScanner(QrCodeScannerActivity instance,
      BarcodeScannerInteractor scanner) {
    instance.scanner = scanner;
  }
}
