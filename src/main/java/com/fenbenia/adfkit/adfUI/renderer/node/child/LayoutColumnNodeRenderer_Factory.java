/*
 * Builds LayoutColumnNodeRenderer objects for Dagger. Each get() call constructs a new renderer
 * with no arguments, so this factory never hands two callers the same renderer.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.child;

import dagger.internal.Factory;

public final class LayoutColumnNodeRenderer_Factory implements Factory<LayoutColumnNodeRenderer> {
  private static final LayoutColumnNodeRenderer_Factory INSTANCE =
      new LayoutColumnNodeRenderer_Factory();

  @Override
  public LayoutColumnNodeRenderer get() {
    return provideInstance();
  }

  public static LayoutColumnNodeRenderer provideInstance() {
    return new LayoutColumnNodeRenderer();
  }

  public static LayoutColumnNodeRenderer_Factory create() {
    // The factory has no fields, so one shared instance serves every caller.
    return INSTANCE;
  }

  public static LayoutColumnNodeRenderer newLayoutColumnNodeRenderer() {
    return new LayoutColumnNodeRenderer();
  }
}
