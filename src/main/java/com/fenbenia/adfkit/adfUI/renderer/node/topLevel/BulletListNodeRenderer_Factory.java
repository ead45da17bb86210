/*
 * Creates BulletListNodeRenderer objects for Dagger. get() delegates to provideInstance(), so the
 * Provider path and the static path construct renderers the same way.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel;

import dagger.internal.Factory;

public final class BulletListNodeRenderer_Factory implements Factory<BulletListNodeRenderer> {
  /**
   * Eagerly created shared factory returned by create(); it holds no state.
   */
  private static final BulletListNodeRenderer_Factory INSTANCE =
      new BulletListNodeRenderer_Factory();

  @Override
  public BulletListNodeRenderer get() {
    return provideInstance();
  }

  public static BulletListNodeRenderer provideInstance() {
    return new BulletListNodeRenderer();
  }

  public static BulletListNodeRenderer_Factory create() {
    return INSTANCE;
  }

  public static BulletListNodeRenderer newBulletListNodeRenderer() {
    return new BulletListNodeRenderer();
  }
}
