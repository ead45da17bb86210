/*
 * Builds AssetsMapper from three sub-mappers: attributes, attachments and issues. The factory
 * keeps one Provider per dependency from construction on and asks each of them again every time a
 * mapper is built. Construction goes get, then provideInstance, then the AssetsMapper constructor,
 * with the arguments kept in that fixed order.
 */
package com.fenbenia.assets.repository.assets.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetsMapper_Factory implements Factory<AssetsMapper> {
  /**
   * The providers are stored as given and only read later, inside get, so a dependency is not
   * resolved when the factory is created.
   */
  private final Provider<AssetsAttributesMapper> assetsAttributesMapperProvider;

  private final Provider<AssetsAttachmentsMapper> assetsAttachmentsMapperProvider;

  private final Provider<AssetsIssuesMapper> assetsIssuesMapperProvider;

  public AssetsMapper_Factory(
      Provider<AssetsAttributesMapper> assetsAttributesMapperProvider,
      Provider<AssetsAttachmentsMapper> assetsAttachmentsMapperProvider,
      Provider<AssetsIssuesMapper> assetsIssuesMapperProvider) {
    this.assetsAttributesMapperProvider = assetsAttributesMapperProvider;
    this.assetsAttachmentsMapperProvider = assetsAttachmentsMapperProvider;
    this.assetsIssuesMapperProvider = assetsIssuesMapperProvider;
  }

  @Override
  public AssetsMapper get() {
    // Each call asks all three providers again, so whether AssetsMapper instances share
    // sub-mappers depends on how those providers are bound.
    return provideInstance(assetsAttributesMapperProvider, assetsAttachmentsMapperProvider, assetsIssuesMapperProvider);
  }

  public static AssetsMapper provideInstance(
      Provider<AssetsAttributesMapper> assetsAttributesMapperProvider,
      Provider<AssetsAttachmentsMapper> assetsAttachmentsMapperProvider,
      Provider<AssetsIssuesMapper> assetsIssuesMapperProvider) {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // attributes, attachments, issues. A provider that throws stops construction before the later
    // ones are asked.
    return new AssetsMapper(assetsAttributesMapperProvider.get(), assetsAttachmentsMapperProvider.get(), assetsIssuesMapperProvider.get());
  }

  public static AssetsMapper_Factory create(
      Provider<AssetsAttributesMapper> assetsAttributesMapperProvider,
      Provider<AssetsAttachmentsMapper> assetsAttachmentsMapperProvider,
      Provider<AssetsIssuesMapper> assetsIssuesMapperProvider) {
    // Unlike the no-dependency factories, this one creates a new factory on each call, because the
    // providers differ between bindings.
    return new AssetsMapper_Factory(assetsAttributesMapperProvider, assetsAttachmentsMapperProvider, assetsIssuesMapperProvider);
  }

  /**
   * Takes already-resolved mappers, for callers that build AssetsMapper without going through
   * providers.
   */
  public static AssetsMapper newAssetsMapper(AssetsAttributesMapper assetsAttributesMapper,
      AssetsAttachmentsMapper assetsAttachmentsMapper, AssetsIssuesMapper assetsIssuesMapper) {
    return new AssetsMapper(assetsAttributesMapper, assetsAttachmentsMapper, assetsIssuesMapper);
  }
}
