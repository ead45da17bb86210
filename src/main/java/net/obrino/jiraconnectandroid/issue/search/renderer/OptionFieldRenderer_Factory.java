/*
 * Supplies OptionFieldRenderer objects through Dagger's Factory interface, and every path ends in
 * the no-argument constructor, so each call returns a distinct renderer.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer;

import dagger.internal.Factory;

public final class OptionFieldRenderer_Factory implements Factory<OptionFieldRenderer> {
  /**
   * Stateless, so create() returns this same object each time.
   */
  private static final OptionFieldRenderer_Factory INSTANCE = new OptionFieldRenderer_Factory();

  @Override
  public OptionFieldRenderer get() {
    return provideInstance();
  }

  public static OptionFieldRenderer provideInstance() {
    return new OptionFieldRenderer();
  }

  public static OptionFieldRenderer_Factory create() {
    return INSTANCE;
  }

  public static OptionFieldRenderer newOptionFieldRenderer() {
    return new OptionFieldRenderer();
  }
}
