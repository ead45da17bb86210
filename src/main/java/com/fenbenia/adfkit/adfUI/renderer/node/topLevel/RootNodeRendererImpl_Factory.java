/*
 * Supplies RootNodeRendererImpl objects for Dagger. get() delegates to provideInstance(), which
 * builds a new instance on each call with no arguments.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel;

import dagger.internal.Factory;

public final class RootNodeRendererImpl_Factory implements Factory<RootNodeRendererImpl> {
  private static final RootNodeRendererImpl_Factory INSTANCE = new RootNodeRendererImpl_Factory();

  @Override
  public RootNodeRendererImpl get() {
    return provideInstance();
  }

  public static RootNodeRendererImpl provideInstance() {
    return new RootNodeRendererImpl();
  }

  /**
   * Returns the shared stateless factory rather than a new one.
   */
  public static RootNodeRendererImpl_Factory create() {
    return INSTANCE;
  }

  public static RootNodeRendererImpl newRootNodeRendererImpl() {
    return new RootNodeRendererImpl();
  }
}
