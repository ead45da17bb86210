/*
 * Produces LayoutColumnNodeMapper objects for Dagger via the Factory contract, using a constructor
 * with no arguments.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class LayoutColumnNodeMapper_Factory implements Factory<LayoutColumnNodeMapper> {
  /**
   * With no fields to vary, one shared factory serves every caller of create().
   */
  private static final LayoutColumnNodeMapper_Factory INSTANCE = new LayoutColumnNodeMapper_Factory();

  @Override
  public LayoutColumnNodeMapper get() {
    return provideInstance();
  }

  public static LayoutColumnNodeMapper provideInstance() {
    return new LayoutColumnNodeMapper();
  }

  public static LayoutColumnNodeMapper_Factory create() {
    return INSTANCE;
  }

  public static LayoutColumnNodeMapper newLayoutColumnNodeMapper() {
    return new LayoutColumnNodeMapper();
  }
}
