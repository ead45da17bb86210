/*
 * Fills AssetsActivity's four view-model factory fields after the activity object exists. It keeps
 * one provider per field, and injectMembers() resolves each and writes it into the matching field
 * through a static helper. The helpers assign the fields directly, so those fields cannot be
 * private. The activity reads the fields only once injection has run; before that they hold their
 * default values.
 */
package com.fenbenia.assets;

import com.fenbenia.assets.ui.screens.activityStream.ActivityStreamViewModel;
import com.fenbenia.assets.ui.screens.assetDetails.AssetDetailsViewModel;
import com.fenbenia.assets.ui.screens.children.schema.AssetsSchemaListViewModel;
import com.fenbenia.assets.ui.screens.create.CreateAssetViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetsActivity_MembersInjector implements MembersInjector<AssetsActivity> {
  /**
   * Source of the AssetsSchemaListViewModel.Factory written into the activity's
   * schemaListviewModelFactory field.
   */
  private final Provider<AssetsSchemaListViewModel.Factory> schemaListviewModelFactoryProvider;

  private final Provider<AssetDetailsViewModel.Factory> assetDetailsViewModelFactoryProvider;

  private final Provider<ActivityStreamViewModel.Factory> activityStreamViewModelFactoryProvider;

  private final Provider<CreateAssetViewModel.Factory> createAssetViewModelFactoryProvider;

  public AssetsActivity_MembersInjector(
      Provider<AssetsSchemaListViewModel.Factory> schemaListviewModelFactoryProvider,
      Provider<AssetDetailsViewModel.Factory> assetDetailsViewModelFactoryProvider,
      Provider<ActivityStreamViewModel.Factory> activityStreamViewModelFactoryProvider,
      Provider<CreateAssetViewModel.Factory> createAssetViewModelFactoryProvider) {
    this.schemaListviewModelFactoryProvider = schemaListviewModelFactoryProvider;
    this.assetDetailsViewModelFactoryProvider = assetDetailsViewModelFactoryProvider;
    this.activityStreamViewModelFactoryProvider = activityStreamViewModelFactoryProvider;
    this.createAssetViewModelFactoryProvider = createAssetViewModelFactoryProvider;
  }

  /**
   * Returns a new injector on each call, wrapping the four given providers unchanged.
   */
  public static MembersInjector<AssetsActivity> create(
      Provider<AssetsSchemaListViewModel.Factory> schemaListviewModelFactoryProvider,
      Provider<AssetDetailsViewModel.Factory> assetDetailsViewModelFactoryProvider,
      Provider<ActivityStreamViewModel.Factory> activityStreamViewModelFactoryProvider,
      Provider<CreateAssetViewModel.Factory> createAssetViewModelFactoryProvider) {
    return new AssetsActivity_MembersInjector(schemaListviewModelFactoryProvider, assetDetailsViewModelFactoryProvider, activityStreamViewModelFactoryProvider, createAssetViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AssetsActivity instance) {
    // Each provider is queried once per injection, so injecting two activities gives each its own
    // factory unless that provider is scoped.
    injectSchemaListviewModelFactory(instance, schemaListviewModelFactoryProvider.get());
    injectAssetDetailsViewModelFactory(instance, assetDetailsViewModelFactoryProvider.get());
    injectActivityStreamViewModelFactory(instance, activityStreamViewModelFactoryProvider.get());
    injectCreateAssetViewModelFactory(instance, createAssetViewModelFactoryProvider.get());
  }

  /**
   * Can be called alone to set just this one field, without the other three providers.
   */
  public static void injectSchemaListviewModelFactory(AssetsActivity instance,
      AssetsSchemaListViewModel.Factory schemaListviewModelFactory) {
    instance.schemaListviewModelFactory = schemaListviewModelFactory;
  }

  /**
   * Writes the asset details factory straight into the activity field.
   */
  public static void injectAssetDetailsViewModelFactory(AssetsActivity instance,
      AssetDetailsViewModel.Factory assetDetailsViewModelFactory) {
    instance.assetDetailsViewModelFactory = assetDetailsViewModelFactory;
  }

  /**
   * Writes the activity stream factory straight into the activity field.
   */
  public static void injectActivityStreamViewModelFactory(AssetsActivity instance,
      ActivityStreamViewModel.Factory activityStreamViewModelFactory) {
    instance.activityStreamViewModelFactory = activityStreamViewModelFactory;
  }

  /**
   * Writes the create-asset factory straight into the activity field; it is the last of the four
   * writes in injectMembers().
   */
  public static void injectCreateAssetViewModelFactory(AssetsActivity instance,
      CreateAssetViewModel.Factory createAssetViewModelFactory) {
    instance.createAssetViewModelFactory = createAssetViewModelFactory;
  }
}
