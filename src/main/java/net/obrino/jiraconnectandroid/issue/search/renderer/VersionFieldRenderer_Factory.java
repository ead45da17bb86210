/*
 * Supplies VersionFieldRenderer objects through Dagger's Factory interface, and because the
 * renderer needs no dependencies, get(), provideInstance() and newVersionFieldRenderer() each
 * construct a new one directly.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer;

import dagger.internal.Factory;

public final class VersionFieldRenderer_Factory implements Factory<VersionFieldRenderer> {
  /**
   * With no fields to differ, create() returns this same object on every call.
   */
  private static final VersionFieldRenderer_Factory INSTANCE = new VersionFieldRenderer_Factory();

  @Override
  public VersionFieldRenderer get() {
    return provideInstance();
  }

  public static VersionFieldRenderer provideInstance() {
    return new VersionFieldRenderer();
  }

  public static VersionFieldRenderer_Factory create() {
    return INSTANCE;
  }

  public static VersionFieldRenderer newVersionFieldRenderer() {
    return new VersionFieldRenderer();
  }
}
