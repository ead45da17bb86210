/*
 * Builds AssetDetailsViewModel.Factory objects from four dependencies: an AssetsRepository, an
 * AssetDetailsRepository, an AttributeHandlersInteractor and a MediaRepository. An instance holds
 * one Provider per dependency, and get() hands them to the static provideInstance, which resolves
 * each one and passes the results to the Factory constructor. The static create builds this object
 * from providers, while newFactory skips providers and takes ready instances.
 */
package com.fenbenia.assets.ui.screens.assetDetails;

import com.fenbenia.assets.repository.assets.AssetDetailsRepository;
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeHandlersInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository;
import net.obrino.jiraconnectandroid.core.repository.media.MediaRepository;

public final class AssetDetailsViewModel_Factory_Factory implements Factory<AssetDetailsViewModel.Factory> {
  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<AssetDetailsRepository> assetDetailsRepositoryProvider;

  private final Provider<AttributeHandlersInteractor> attributeHandlersInteractorProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  /**
   * Providers are stored as passed, with no null checks, so a null provider only fails with a
   * NullPointerException once get() runs.
   */
  public AssetDetailsViewModel_Factory_Factory(
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider,
      Provider<AttributeHandlersInteractor> attributeHandlersInteractorProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.assetDetailsRepositoryProvider = assetDetailsRepositoryProvider;
    this.attributeHandlersInteractorProvider = attributeHandlersInteractorProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public AssetDetailsViewModel.Factory get() {
    // Every call resolves all four providers again, so whether two Factory objects share a
    // repository depends on how those providers are scoped.
    return provideInstance(assetsRepositoryProvider, assetDetailsRepositoryProvider, attributeHandlersInteractorProvider, mediaRepositoryProvider);
  }

  public static AssetDetailsViewModel.Factory provideInstance(
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider,
      Provider<AttributeHandlersInteractor> attributeHandlersInteractorProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in this order, and
    // one that throws stops the later ones from being called.
    return new AssetDetailsViewModel.Factory(assetsRepositoryProvider.get(), assetDetailsRepositoryProvider.get(), attributeHandlersInteractorProvider.get(), mediaRepositoryProvider.get());
  }

  public static AssetDetailsViewModel_Factory_Factory create(
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider,
      Provider<AttributeHandlersInteractor> attributeHandlersInteractorProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new AssetDetailsViewModel_Factory_Factory(assetsRepositoryProvider, assetDetailsRepositoryProvider, attributeHandlersInteractorProvider, mediaRepositoryProvider);
  }

  /**
   * No provider is consulted here; the four instances go straight to the Factory constructor in
   * the same positional order.
   */
  public static AssetDetailsViewModel.Factory newFactory(AssetsRepository assetsRepository,
      AssetDetailsRepository assetDetailsRepository,
      AttributeHandlersInteractor attributeHandlersInteractor, MediaRepository mediaRepository) {
    return new AssetDetailsViewModel.Factory(assetsRepository, assetDetailsRepository, attributeHandlersInteractor, mediaRepository);
  }
}
