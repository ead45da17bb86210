/*
 * Produces a new MediaNodeRenderer on every get() or provideInstance() call. The factory itself
 * keeps no state, so create() always returns the same static instance.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.child;

import dagger.internal.Factory;

public final class MediaNodeRenderer_Factory implements Factory<MediaNodeRenderer> {
  private static final MediaNodeRenderer_Factory INSTANCE = new MediaNodeRenderer_Factory();

  @Override
  public MediaNodeRenderer get() {
    return provideInstance();
  }

  public static MediaNodeRenderer provideInstance() {
    return new MediaNodeRenderer();
  }

  public static MediaNodeRenderer_Factory create() {
    return INSTANCE;
  }

  public static MediaNodeRenderer newMediaNodeRenderer() {
    return new MediaNodeRenderer();
  }
}
