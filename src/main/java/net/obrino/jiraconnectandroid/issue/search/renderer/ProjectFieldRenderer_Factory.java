/*
 * Supplies ProjectFieldRenderer objects through Dagger's Factory interface, and because the
 * renderer takes no dependencies, each call to get(), provideInstance() or
 * newProjectFieldRenderer() simply constructs a new one.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer;

import dagger.internal.Factory;

public final class ProjectFieldRenderer_Factory implements Factory<ProjectFieldRenderer> {
  /**
   * One stateless object, returned by every create() call.
   */
  private static final ProjectFieldRenderer_Factory INSTANCE = new ProjectFieldRenderer_Factory();

  @Override
  public ProjectFieldRenderer get() {
    return provideInstance();
  }

  public static ProjectFieldRenderer provideInstance() {
    return new ProjectFieldRenderer();
  }

  public static ProjectFieldRenderer_Factory create() {
    return INSTANCE;
  }

  public static ProjectFieldRenderer newProjectFieldRenderer() {
    return new ProjectFieldRenderer();
  }
}
