/*
 * Produces PanelNodeMapper objects for Dagger through the Factory interface, with nothing
 * injected.
 */
package com.fenbenia.adfkit.details.data.mapper.node;

import dagger.internal.Factory;

public final class PanelNodeMapper_Factory implements Factory<PanelNodeMapper> {
  private static final PanelNodeMapper_Factory INSTANCE = new PanelNodeMapper_Factory();

  @Override
  public PanelNodeMapper get() {
    return provideInstance();
  }

  public static PanelNodeMapper provideInstance() {
    return new PanelNodeMapper();
  }

  public static PanelNodeMapper_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds a mapper directly, matching what get() returns, for callers without the factory.
   */
  public static PanelNodeMapper newPanelNodeMapper() {
    return new PanelNodeMapper();
  }
}
