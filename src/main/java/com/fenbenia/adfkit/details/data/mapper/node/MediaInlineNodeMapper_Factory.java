/*
 * Creates MediaInlineNodeMapper objects for Dagger through the Factory contract, needing nothing
 * injected.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class MediaInlineNodeMapper_Factory implements Factory<MediaInlineNodeMapper> {
  private static final MediaInlineNodeMapper_Factory INSTANCE = new MediaInlineNodeMapper_Factory();

  /**
   * Forwards to provideInstance, so every call hands back a separate mapper.
   */
  @Override
  public MediaInlineNodeMapper get() {
    return provideInstance();
  }

  public static MediaInlineNodeMapper provideInstance() {
    return new MediaInlineNodeMapper();
  }

  public static MediaInlineNodeMapper_Factory create() {
    return INSTANCE;
  }

  /**
   * Same construction as provideInstance, for callers that hold no factory.
   */
  public static MediaInlineNodeMapper newMediaInlineNodeMapper() {
    return new MediaInlineNodeMapper();
  }
}
