/*
 * Hands Dagger a stateless factory for AssetsAttributesMapper. The mapper needs no dependencies,
 * so every get, provideInstance or newAssetsAttributesMapper call just runs its no-argument
 * constructor and returns a new instance.
 */
package com.fenbenia.assets.repository.assets.mapper;

import dagger.internal.Factory;

public final class AssetsAttributesMapper_Factory implements Factory<AssetsAttributesMapper> {
  /**
   * Because the factory holds no state, create always returns this one shared object.
   */
  private static final AssetsAttributesMapper_Factory INSTANCE = new AssetsAttributesMapper_Factory();

  @Override
  public AssetsAttributesMapper get() {
    return provideInstance();
  }

  public static AssetsAttributesMapper provideInstance() {
    return new AssetsAttributesMapper();
  }

  public static AssetsAttributesMapper_Factory create() {
    return INSTANCE;
  }

  public static AssetsAttributesMapper newAssetsAttributesMapper() {
    return new AssetsAttributesMapper();
  }
}
