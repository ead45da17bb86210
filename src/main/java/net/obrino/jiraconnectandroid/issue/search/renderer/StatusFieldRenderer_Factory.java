/*
 * Supplies StatusFieldRenderer objects through Dagger's Factory interface, and each of get(),
 * provideInstance() and newStatusFieldRenderer() calls the no-argument constructor and returns the
 * new renderer.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer;

import dagger.internal.Factory;

public final class StatusFieldRenderer_Factory implements Factory<StatusFieldRenderer> {
  /**
   * Stateless, so this one object serves all create() calls.
   */
  private static final StatusFieldRenderer_Factory INSTANCE = new StatusFieldRenderer_Factory();

  @Override
  public StatusFieldRenderer get() {
    return provideInstance();
  }

  public static StatusFieldRenderer provideInstance() {
    return new StatusFieldRenderer();
  }

  public static StatusFieldRenderer_Factory create() {
    return INSTANCE;
  }

  public static StatusFieldRenderer newStatusFieldRenderer() {
    return new StatusFieldRenderer();
  }
}
