/*
 * Creates EmbedCardNodeMapper objects for Dagger via the Factory interface; the mapper takes no
 * constructor arguments.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class EmbedCardNodeMapper_Factory implements Factory<EmbedCardNodeMapper> {
  private static final EmbedCardNodeMapper_Factory INSTANCE = new EmbedCardNodeMapper_Factory();

  /**
   * Every call yields a distinct mapper, because provideInstance constructs one rather than
   * reusing a cached object.
   */
  @Override
  public EmbedCardNodeMapper get() {
    return provideInstance();
  }

  public static EmbedCardNodeMapper provideInstance() {
    return new EmbedCardNodeMapper();
  }

  public static EmbedCardNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static EmbedCardNodeMapper newEmbedCardNodeMapper() {
    return new EmbedCardNodeMapper();
  }
}
