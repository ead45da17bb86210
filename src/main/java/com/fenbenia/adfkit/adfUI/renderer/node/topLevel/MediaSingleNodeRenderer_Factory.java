/*
 * Supplies MediaSingleNodeRenderer objects for Dagger. Each get() call constructs a fresh renderer
 * with no arguments. create() returns one shared static factory since there is nothing to store.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel;

import dagger.internal.Factory;

public final class MediaSingleNodeRenderer_Factory implements Factory<MediaSingleNodeRenderer> {
  private static final MediaSingleNodeRenderer_Factory INSTANCE =
      new MediaSingleNodeRenderer_Factory();

  @Override
  public MediaSingleNodeRenderer get() {
    return provideInstance();
  }

  public static MediaSingleNodeRenderer provideInstance() {
    return new MediaSingleNodeRenderer();
  }

  public static MediaSingleNodeRenderer_Factory create() {
    return INSTANCE;
  }

  public static MediaSingleNodeRenderer newMediaSingleNodeRenderer() {
    return new MediaSingleNodeRenderer();
  }
}
