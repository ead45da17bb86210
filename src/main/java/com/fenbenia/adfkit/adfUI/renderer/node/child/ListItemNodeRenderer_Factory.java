/*
 * Supplies ListItemNodeRenderer objects for Dagger: get() delegates to provideInstance(), which
 * constructs a new renderer on each call, while create() returns the single stateless factory.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.child;

import dagger.internal.Factory;

public final class ListItemNodeRenderer_Factory implements Factory<ListItemNodeRenderer> {
  private static final ListItemNodeRenderer_Factory INSTANCE = new ListItemNodeRenderer_Factory();

  @Override
  public ListItemNodeRenderer get() {
    return provideInstance();
  }

  public static ListItemNodeRenderer provideInstance() {
    return new ListItemNodeRenderer();
  }

  public static ListItemNodeRenderer_Factory create() {
    return INSTANCE;
  }

  /**
   * Direct constructor path for callers outside the Provider interface.
   */
  public static ListItemNodeRenderer newListItemNodeRenderer() {
    return new ListItemNodeRenderer();
  }
}
