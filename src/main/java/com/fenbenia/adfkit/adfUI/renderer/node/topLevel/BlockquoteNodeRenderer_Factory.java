/*
 * Supplies BlockquoteNodeRenderer objects for Dagger. Each get() call returns a new renderer built
 * with no arguments.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel;

import dagger.internal.Factory;

public final class BlockquoteNodeRenderer_Factory implements Factory<BlockquoteNodeRenderer> {
  private static final BlockquoteNodeRenderer_Factory INSTANCE =
      new BlockquoteNodeRenderer_Factory();

  @Override
  public BlockquoteNodeRenderer get() {
    return provideInstance();
  }

  public static BlockquoteNodeRenderer provideInstance() {
    return new BlockquoteNodeRenderer();
  }

  public static BlockquoteNodeRenderer_Factory create() {
    // One static factory serves every caller because it has no fields that could differ between
    // uses.
    return INSTANCE;
  }

  public static BlockquoteNodeRenderer newBlockquoteNodeRenderer() {
    return new BlockquoteNodeRenderer();
  }
}
