/*
 * Gives Dagger a newly constructed PanelNodeRenderer on each get() call. With no dependencies, the
 * factory is stateless and create() always returns the same static instance.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel;

import dagger.internal.Factory;

public final class PanelNodeRenderer_Factory implements Factory<PanelNodeRenderer> {
  private static final PanelNodeRenderer_Factory INSTANCE = new PanelNodeRenderer_Factory();

  @Override
  public PanelNodeRenderer get() {
    return provideInstance();
  }

  public static PanelNodeRenderer provideInstance() {
    return new PanelNodeRenderer();
  }

  public static PanelNodeRenderer_Factory create() {
    return INSTANCE;
  }

  public static PanelNodeRenderer newPanelNodeRenderer() {
    return new PanelNodeRenderer();
  }
}
