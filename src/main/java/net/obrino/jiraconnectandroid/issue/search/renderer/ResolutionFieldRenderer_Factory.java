/*
 * Supplies ResolutionFieldRenderer objects through Dagger's Factory interface, and get(),
 * provideInstance() and newResolutionFieldRenderer() all call the no-argument constructor, giving
 * a new renderer each time.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer;

import dagger.internal.Factory;

public final class ResolutionFieldRenderer_Factory implements Factory<ResolutionFieldRenderer> {
  /**
   * No fields to vary, so create() always hands back this object.
   */
  private static final ResolutionFieldRenderer_Factory INSTANCE = new ResolutionFieldRenderer_Factory();

  @Override
  public ResolutionFieldRenderer get() {
    return provideInstance();
  }

  public static ResolutionFieldRenderer provideInstance() {
    return new ResolutionFieldRenderer();
  }

  public static ResolutionFieldRenderer_Factory create() {
    return INSTANCE;
  }

  public static ResolutionFieldRenderer newResolutionFieldRenderer() {
    return new ResolutionFieldRenderer();
  }
}
