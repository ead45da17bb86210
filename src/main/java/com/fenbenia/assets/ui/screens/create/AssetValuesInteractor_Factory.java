/*
 * Builds AssetValuesInteractor objects for Dagger by combining an AttributeHandlersInteractor with
 * an AssetDetailsRepository. Both come from providers that are stored at construction and read
 * only when get() calls provideInstance. Every get() creates a new interactor, and
 * newAssetValuesInteractor offers the same construction from resolved instances.
 */
package com.fenbenia.assets.ui.screens.create;

import com.fenbenia.assets.repository.assets.AssetDetailsRepository;
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeHandlersInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetValuesInteractor_Factory implements Factory<AssetValuesInteractor> {
  /**
   * The attribute handler interactor is the first constructor argument of AssetValuesInteractor,
   * so its provider is resolved first.
   */
  private final Provider<AttributeHandlersInteractor> attributeHandlersInteractorProvider;

  private final Provider<AssetDetailsRepository> assetDetailsRepositoryProvider;

  public AssetValuesInteractor_Factory(
      Provider<AttributeHandlersInteractor> attributeHandlersInteractorProvider,
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    this.attributeHandlersInteractorProvider = attributeHandlersInteractorProvider;
    this.assetDetailsRepositoryProvider = assetDetailsRepositoryProvider;
  }

  @Override
  public AssetValuesInteractor get() {
    return provideInstance(attributeHandlersInteractorProvider, assetDetailsRepositoryProvider);
  }

  public static AssetValuesInteractor provideInstance(
      Provider<AttributeHandlersInteractor> attributeHandlersInteractorProvider,
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    // If either provider throws, the exception propagates out of get() and no interactor is
    // created; nothing is cached between calls.
    return new AssetValuesInteractor(attributeHandlersInteractorProvider.get(), assetDetailsRepositoryProvider.get());
  }

  public static AssetValuesInteractor_Factory create(
      Provider<AttributeHandlersInteractor> attributeHandlersInteractorProvider,
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider) {
    // Any null check on the providers is deferred; a null provider fails only at the first get().
    return new AssetValuesInteractor_Factory(attributeHandlersInteractorProvider, assetDetailsRepositoryProvider);
  }

  /**
   * Argument order mirrors provideInstance: handler interactor, then repository.
   */
  public static AssetValuesInteractor newAssetValuesInteractor(
      AttributeHandlersInteractor attributeHandlersInteractor,
      AssetDetailsRepository assetDetailsRepository) {
    return new AssetValuesInteractor(attributeHandlersInteractor, assetDetailsRepository);
  }
}
