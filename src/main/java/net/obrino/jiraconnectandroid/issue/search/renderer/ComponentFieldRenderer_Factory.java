/*
 * Supplies ComponentFieldRenderer objects through Dagger's Factory interface, and get(),
 * provideInstance() and newComponentFieldRenderer() each call the no-argument constructor, so
 * every call yields a new renderer.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer;

import dagger.internal.Factory;

public final class ComponentFieldRenderer_Factory implements Factory<ComponentFieldRenderer> {
  /**
   * Holds no state, so this one object serves every create() call.
   */
  private static final ComponentFieldRenderer_Factory INSTANCE = new ComponentFieldRenderer_Factory();

  @Override
  public ComponentFieldRenderer get() {
    return provideInstance();
  }

  public static ComponentFieldRenderer provideInstance() {
    return new ComponentFieldRenderer();
  }

  public static ComponentFieldRenderer_Factory create() {
    return INSTANCE;
  }

  public static ComponentFieldRenderer newComponentFieldRenderer() {
    return new ComponentFieldRenderer();
  }
}
