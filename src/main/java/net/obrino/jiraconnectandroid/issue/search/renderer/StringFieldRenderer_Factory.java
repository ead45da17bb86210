/*
 * Supplies StringFieldRenderer objects through Dagger's Factory interface, and every path builds a
 * new renderer with the no-argument constructor, so no two calls share one.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer;

import dagger.internal.Factory;

public final class StringFieldRenderer_Factory implements Factory<StringFieldRenderer> {
  /**
   * Returned by every create() call, since the factory holds no state.
   */
  private static final StringFieldRenderer_Factory INSTANCE = new StringFieldRenderer_Factory();

  @Override
  public StringFieldRenderer get() {
    return provideInstance();
  }

  public static StringFieldRenderer provideInstance() {
    return new StringFieldRenderer();
  }

  public static StringFieldRenderer_Factory create() {
    return INSTANCE;
  }

  public static StringFieldRenderer newStringFieldRenderer() {
    return new StringFieldRenderer();
  }
}
