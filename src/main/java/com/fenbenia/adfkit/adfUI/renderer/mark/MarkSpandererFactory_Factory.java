/*
 * Supplies MarkSpandererFactory objects, which need no dependencies, so every create() call
 * returns one shared factory while get() still builds a new MarkSpandererFactory each time.
 */
package com.fenbenia.adfkit.adfUI.renderer.mark;

import dagger.internal.Factory;

public final class MarkSpandererFactory_Factory implements Factory<MarkSpandererFactory> {
  private static final MarkSpandererFactory_Factory INSTANCE = new MarkSpandererFactory_Factory();

  @Override
  public MarkSpandererFactory get() {
    return provideInstance();
  }

  public static MarkSpandererFactory provideInstance() {
    return new MarkSpandererFactory();
  }

  public static MarkSpandererFactory_Factory create() {
    return INSTANCE;
  }

  public static MarkSpandererFactory newMarkSpandererFactory() {
    return new MarkSpandererFactory();
  }
}
