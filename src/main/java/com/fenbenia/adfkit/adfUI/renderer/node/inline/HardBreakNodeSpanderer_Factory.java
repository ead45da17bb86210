/*
 * Supplies HardBreakNodeSpanderer objects for Dagger. No dependencies are needed, so each get()
 * simply constructs a new one.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.inline;

import dagger.internal.Factory;

public final class HardBreakNodeSpanderer_Factory implements Factory<HardBreakNodeSpanderer> {
  /**
   * Created once when the class loads and returned by create(). Sharing it works because the
   * factory holds no fields.
   */
  private static final HardBreakNodeSpanderer_Factory INSTANCE =
      new HardBreakNodeSpanderer_Factory();

  @Override
  public HardBreakNodeSpanderer get() {
    return provideInstance();
  }

  public static HardBreakNodeSpanderer provideInstance() {
    return new HardBreakNodeSpanderer();
  }

  public static HardBreakNodeSpanderer_Factory create() {
    return INSTANCE;
  }

  public static HardBreakNodeSpanderer newHardBreakNodeSpanderer() {
    return new HardBreakNodeSpanderer();
  }
}
