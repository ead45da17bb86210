/*
 * Supplies ProjectMapper objects through the Factory interface, with one static INSTANCE as the
 * factory; get(), provideInstance() and newProjectMapper() each construct a new ProjectMapper.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data;

import dagger.internal.Factory;

public final class ProjectMapper_Factory implements Factory<ProjectMapper> {
  private static final ProjectMapper_Factory INSTANCE = new ProjectMapper_Factory();

  /**
   * Nothing is cached, so repeated calls give distinct mappers.
   */
  @Override
  public ProjectMapper get() {
    return provideInstance();
  }

  public static ProjectMapper provideInstance() {
    return new ProjectMapper();
  }

  public static ProjectMapper_Factory create() {
    return INSTANCE;
  }

  public static ProjectMapper newProjectMapper() {
    return new ProjectMapper();
  }
}
