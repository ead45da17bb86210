/*
 * Supplies MediaNodeMapper objects through Dagger's Factory interface with a no-argument
 * constructor.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class MediaNodeMapper_Factory implements Factory<MediaNodeMapper> {
  /**
   * The factory is stateless, so this one instance is what create() returns every time.
   */
  private static final MediaNodeMapper_Factory INSTANCE = new MediaNodeMapper_Factory();

  @Override
  public MediaNodeMapper get() {
    return provideInstance();
  }

  public static MediaNodeMapper provideInstance() {
    return new MediaNodeMapper();
  }

  public static MediaNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static MediaNodeMapper newMediaNodeMapper() {
    return new MediaNodeMapper();
  }
}
