/*
 * Supplies OptionWithChildFieldRenderer objects through Dagger's Factory interface, and get()
 * delegates to provideInstance(), which, like newOptionWithChildFieldRenderer(), builds a new
 * renderer from the no-argument constructor.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer;

import dagger.internal.Factory;

public final class OptionWithChildFieldRenderer_Factory implements Factory<OptionWithChildFieldRenderer> {
  /**
   * Because the factory keeps no fields, this single object is returned by every create() call.
   */
  private static final OptionWithChildFieldRenderer_Factory INSTANCE = new OptionWithChildFieldRenderer_Factory();

  @Override
  public OptionWithChildFieldRenderer get() {
    return provideInstance();
  }

  public static OptionWithChildFieldRenderer provideInstance() {
    return new OptionWithChildFieldRenderer();
  }

  public static OptionWithChildFieldRenderer_Factory create() {
    return INSTANCE;
  }

  public static OptionWithChildFieldRenderer newOptionWithChildFieldRenderer() {
    return new OptionWithChildFieldRenderer();
  }
}
