/*
 * Produces a new OrderedListNodeRenderer for each get() call through provideInstance(); no
 * dependencies are involved.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel;

import dagger.internal.Factory;

public final class OrderedListNodeRenderer_Factory implements Factory<OrderedListNodeRenderer> {
  /**
   * Single static factory handed out by create(). It holds no fields, so sharing it across
   * bindings changes nothing.
   */
  private static final OrderedListNodeRenderer_Factory INSTANCE =
      new OrderedListNodeRenderer_Factory();

  @Override
  public OrderedListNodeRenderer get() {
    return provideInstance();
  }

  public static OrderedListNodeRenderer provideInstance() {
    return new OrderedListNodeRenderer();
  }

  public static OrderedListNodeRenderer_Factory create() {
    return INSTANCE;
  }

  public static OrderedListNodeRenderer newOrderedListNodeRenderer() {
    return new OrderedListNodeRenderer();
  }
}
