/*
 * Builds a new TableNodeRenderer on every get() or provideInstance() call. The factory stores
 * nothing, so create() returns the same static instance each time.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel;

import dagger.internal.Factory;

public final class TableNodeRenderer_Factory implements Factory<TableNodeRenderer> {
  private static final TableNodeRenderer_Factory INSTANCE = new TableNodeRenderer_Factory();

  @Override
  public TableNodeRenderer get() {
    return provideInstance();
  }

  public static TableNodeRenderer provideInstance() {
    return new TableNodeRenderer();
  }

  public static TableNodeRenderer_Factory create() {
    return INSTANCE;
  }

  public static TableNodeRenderer newTableNodeRenderer() {
    return new TableNodeRenderer();
  }
}
