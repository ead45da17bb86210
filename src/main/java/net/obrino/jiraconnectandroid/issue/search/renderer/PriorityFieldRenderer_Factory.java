/*
 * Supplies PriorityFieldRenderer objects through Dagger's Factory interface, and every call to
 * get(), provideInstance() or newPriorityFieldRenderer() builds a new renderer with no
 * dependencies.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer;

import dagger.internal.Factory;

public final class PriorityFieldRenderer_Factory implements Factory<PriorityFieldRenderer> {
  /**
   * Shared across all create() calls since the factory has no state.
   */
  private static final PriorityFieldRenderer_Factory INSTANCE = new PriorityFieldRenderer_Factory();

  @Override
  public PriorityFieldRenderer get() {
    return provideInstance();
  }

  public static PriorityFieldRenderer provideInstance() {
    return new PriorityFieldRenderer();
  }

  public static PriorityFieldRenderer_Factory create() {
    return INSTANCE;
  }

  public static PriorityFieldRenderer newPriorityFieldRenderer() {
    return new PriorityFieldRenderer();
  }
}
