/*
 * Hands Dagger a stateless factory that builds AssetsAttachmentsMapper with its no-argument
 * constructor. One shared instance serves every request, and each get call returns a new mapper.
 */
package com.fenbenia.assets.repository.assets.mapper;

import dagger.internal.Factory;

public final class AssetsAttachmentsMapper_Factory implements Factory<AssetsAttachmentsMapper> {
  /**
   * Holding no fields, one factory can be reused everywhere, so create always returns this same
   * object.
   */
  private static final AssetsAttachmentsMapper_Factory INSTANCE = new AssetsAttachmentsMapper_Factory();

  @Override
  public AssetsAttachmentsMapper get() {
    return provideInstance();
  }

  public static AssetsAttachmentsMapper provideInstance() {
    return new AssetsAttachmentsMapper();
  }

  public static AssetsAttachmentsMapper_Factory create() {
    return INSTANCE;
  }

  /**
   * Same construction as provideInstance, for callers that need a mapper without a factory object.
   */
  public static AssetsAttachmentsMapper newAssetsAttachmentsMapper() {
    return new AssetsAttachmentsMapper();
  }
}
