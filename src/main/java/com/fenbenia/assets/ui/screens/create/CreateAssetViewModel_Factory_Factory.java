/*
 * Produces CreateAssetViewModel.Factory objects for Dagger from five providers: the attribute
 * handler interactor, two repositories and two picker configs (schema and type). The providers are
 * stored unresolved by the constructor and create. Each get() runs provideInstance, which resolves
 * all five in declaration order and passes them positionally to the nested Factory. The repository
 * and picker types all differ, so a misordered argument is a compile error, not a silent swap.
 */
package com.fenbenia.assets.ui.screens.create;

import com.fenbenia.assets.repository.assets.AssetDetailsRepository;
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeHandlersInteractor;
import com.fenbenia.assets.ui.screens.create.dialog.AssetSchemaPickerConfig;
import com.fenbenia.assets.ui.screens.create.dialog.AssetTypePickerConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository;

public final class CreateAssetViewModel_Factory_Factory implements Factory<CreateAssetViewModel.Factory> {
  /**
   * The same provider types also feed AssetValuesInteractor, but this factory hands them straight
   * to the view-model factory and does not go through that interactor.
   */
  private final Provider<AttributeHandlersInteractor> attributeHandlersInteractorProvider;

  private final Provider<AssetDetailsRepository> assetDetailsRepositoryProvider;

  /**
   * AssetsRepository from the core cloud package, kept apart from the AssetDetailsRepository
   * provider above.
   */
  private final Provider<AssetsRepository> assetsRepositoryProvider;

  /**
   * The schema and type picker configs are separate providers, each resolved on every get().
   */
  private final Provider<AssetSchemaPickerConfig> assetSchemaPickerConfigProvider;

  private final Provider<AssetTypePickerConfig> assetTypePickerConfigProvider;

  public CreateAssetViewModel_Factory_Factory(
      Provider<AttributeHandlersInteractor> attributeHandlersInteractorProvider,
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<AssetSchemaPickerConfig> assetSchemaPickerConfigProvider,
      Provider<AssetTypePickerConfig> assetTypePickerConfigProvider) {
    this.attributeHandlersInteractorProvider = attributeHandlersInteractorProvider;
    this.assetDetailsRepositoryProvider = assetDetailsRepositoryProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.assetSchemaPickerConfigProvider = assetSchemaPickerConfigProvider;
    this.assetTypePickerConfigProvider = assetTypePickerConfigProvider;
  }

  @Override
  public CreateAssetViewModel.Factory get() {
    // Returns a new CreateAssetViewModel.Factory on every call; no instance is held by this class.
    return provideInstance(attributeHandlersInteractorProvider, assetDetailsRepositoryProvider, assetsRepositoryProvider, assetSchemaPickerConfigProvider, assetTypePickerConfigProvider);
  }

  public static CreateAssetViewModel.Factory provideInstance(
      Provider<AttributeHandlersInteractor> attributeHandlersInteractorProvider,
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<AssetSchemaPickerConfig> assetSchemaPickerConfigProvider,
      Provider<AssetTypePickerConfig> assetTypePickerConfigProvider) {
    // Providers are read left to right, from the handler interactor through to the type picker
    // config; an exception from any of them aborts construction before the nested Factory's
    // constructor runs.
    return new CreateAssetViewModel.Factory(attributeHandlersInteractorProvider.get(), assetDetailsRepositoryProvider.get(), assetsRepositoryProvider.get(), assetSchemaPickerConfigProvider.get(), assetTypePickerConfigProvider.get());
  }

  public static CreateAssetViewModel_Factory_Factory create(
      Provider<AttributeHandlersInteractor> attributeHandlersInteractorProvider,
      Provider<AssetDetailsRepository> assetDetailsRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<AssetSchemaPickerConfig> assetSchemaPickerConfigProvider,
      Provider<AssetTypePickerConfig> assetTypePickerConfigProvider) {
    // Wraps the five providers without resolving them, so building this factory does not trigger
    // construction of any repository or picker config.
    return new CreateAssetViewModel_Factory_Factory(attributeHandlersInteractorProvider, assetDetailsRepositoryProvider, assetsRepositoryProvider, assetSchemaPickerConfigProvider, assetTypePickerConfigProvider);
  }

  /**
   * Lets callers that already hold all five dependencies build the view-model factory directly, in
   * the same order used by provideInstance.
   */
  public static CreateAssetViewModel.Factory newFactory(
      AttributeHandlersInteractor attributeHandlersInteractor,
      AssetDetailsRepository assetDetailsRepository, AssetsRepository assetsRepository,
      AssetSchemaPickerConfig assetSchemaPickerConfig, AssetTypePickerConfig assetTypePickerConfig) {
    return new CreateAssetViewModel.Factory(attributeHandlersInteractor, assetDetailsRepository, assetsRepository, assetSchemaPickerConfig, assetTypePickerConfig);
  }
}
