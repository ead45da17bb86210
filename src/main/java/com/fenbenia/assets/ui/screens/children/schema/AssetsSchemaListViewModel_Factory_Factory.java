/*
 * Produces AssetsSchemaListViewModel.Factory objects for Dagger from four providers covering two
 * repositories and two scanner interactors. The constructor and create only store the providers.
 * get() routes through provideInstance, which resolves all four and passes them positionally to
 * the nested Factory's constructor. Since the four types differ, a misordered argument fails to
 * compile instead of swapping dependencies silently.
 */
package com.fenbenia.assets.ui.screens.children.schema;

import com.fenbenia.assets.repository.assets.AssetDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.assets.AssetsQrCodeScannerInteractor;
import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository;
import net.obrino.jiraconnectandroid.core.utils.qrCode.BarcodeScannerInteractor;

public final class AssetsSchemaListViewModel_Factory_Factory implements Factory<AssetsSchemaListViewModel.Factory> {
  /**
   * Refers to the AssetsRepository from the core cloud package, a different type from the
   * AssetDetailsRepository held below.
   */
  private final Provider<AssetsRepository> assetsRepositoryProvider;

  /**
   * The QR-code scanner interactor; the general BarcodeScannerInteractor is held separately in
   * scannerProvider.
   */
  private final Provider<AssetsQrCodeScannerInteractor> qrCodeScannerInteractorProvider;

  private final Provider<AssetDetailsRepository> assetsDetailsRepositoryProvider;

  private final Provider<BarcodeScannerInteractor> scannerProvider;

  public AssetsSchemaListViewModel_Factory_Factory(Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<AssetsQrCodeScannerInteractor> qrCodeScannerInteractorProvider,
      Provider<AssetDetailsRepository> assetsDetailsRepositoryProvider,
      Provider<BarcodeScannerInteractor> scannerProvider) {
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.qrCodeScannerInteractorProvider = qrCodeScannerInteractorProvider;
    this.assetsDetailsRepositoryProvider = assetsDetailsRepositoryProvider;
    this.scannerProvider = scannerProvider;
  }

  @Override
  public AssetsSchemaListViewModel.Factory get() {
    // A new AssetsSchemaListViewModel.Factory is produced on every call, with all four providers
    // read again each time.
    return provideInstance(assetsRepositoryProvider, qrCodeScannerInteractorProvider, assetsDetailsRepositoryProvider, scannerProvider);
  }

  public static AssetsSchemaListViewModel.Factory provideInstance(
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<AssetsQrCodeScannerInteractor> qrCodeScannerInteractorProvider,
      Provider<AssetDetailsRepository> assetsDetailsRepositoryProvider,
      Provider<BarcodeScannerInteractor> scannerProvider) {
    // Arguments are evaluated left to right, so the providers are resolved in field order; an
    // exception from a later provider discards those already resolved and nothing is built.
    return new AssetsSchemaListViewModel.Factory(assetsRepositoryProvider.get(), qrCodeScannerInteractorProvider.get(), assetsDetailsRepositoryProvider.get(), scannerProvider.get());
  }

  public static AssetsSchemaListViewModel_Factory_Factory create(
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<AssetsQrCodeScannerInteractor> qrCodeScannerInteractorProvider,
      Provider<AssetDetailsRepository> assetsDetailsRepositoryProvider,
      Provider<BarcodeScannerInteractor> scannerProvider) {
    // Stores the providers without resolving them, so wiring this factory does not require any
    // repository or scanner to exist yet.
    return new AssetsSchemaListViewModel_Factory_Factory(assetsRepositoryProvider, qrCodeScannerInteractorProvider, assetsDetailsRepositoryProvider, scannerProvider);
  }

  /**
   * Builds the view-model factory from already resolved instances, taken in the same order as
   * provideInstance passes them.
   */
  public static AssetsSchemaListViewModel.Factory newFactory(AssetsRepository assetsRepository,
      AssetsQrCodeScannerInteractor qrCodeScannerInteractor,
      AssetDetailsRepository assetsDetailsRepository, BarcodeScannerInteractor scanner) {
    return new AssetsSchemaListViewModel.Factory(assetsRepository, qrCodeScannerInteractor, assetsDetailsRepository, scanner);
  }
}
