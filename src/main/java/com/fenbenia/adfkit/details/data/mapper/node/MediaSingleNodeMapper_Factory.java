/*
 * Provides MediaSingleNodeMapper objects for Dagger via the Factory interface; the mapper takes no
 * dependencies.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class MediaSingleNodeMapper_Factory implements Factory<MediaSingleNodeMapper> {
  private static final MediaSingleNodeMapper_Factory INSTANCE = new MediaSingleNodeMapper_Factory();

  /**
   * Builds a fresh mapper per call by delegating to the static provideInstance.
   */
  @Override
  public MediaSingleNodeMapper get() {
    return provideInstance();
  }

  public static MediaSingleNodeMapper provideInstance() {
    return new MediaSingleNodeMapper();
  }

  public static MediaSingleNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static MediaSingleNodeMapper newMediaSingleNodeMapper() {
    return new MediaSingleNodeMapper();
  }
}
