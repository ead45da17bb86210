/*
 * Builds TextUIHandler objects for Dagger from two providers, a barcode scanner interactor and a
 * navigation helper. Both providers are stored unresolved and read only when get() runs
 * provideInstance. Every request yields a new handler.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper;
import net.obrino.jiraconnectandroid.core.utils.qrCode.BarcodeScannerInteractor;

public final class TextUIHandler_Factory implements Factory<TextUIHandler> {
  private final Provider<BarcodeScannerInteractor> scannerProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public TextUIHandler_Factory(Provider<BarcodeScannerInteractor> scannerProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    this.scannerProvider = scannerProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  @Override
  public TextUIHandler get() {
    return provideInstance(scannerProvider, navigationHelperProvider);
  }

  public static TextUIHandler provideInstance(
      Provider<BarcodeScannerInteractor> scannerProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    // Java evaluates arguments left to right, so the scanner is resolved before the navigation
    // helper; if either provider throws, no handler is constructed.
    return new TextUIHandler(scannerProvider.get(), navigationHelperProvider.get());
  }

  public static TextUIHandler_Factory create(Provider<BarcodeScannerInteractor> scannerProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    return new TextUIHandler_Factory(scannerProvider, navigationHelperProvider);
  }

  /**
   * Takes already resolved dependencies in the same order as the handler's constructor and skips
   * both providers.
   */
  public static TextUIHandler newTextUIHandler(BarcodeScannerInteractor scanner,
      NavigationHelper navigationHelper) {
    return new TextUIHandler(scanner, navigationHelper);
  }
}
