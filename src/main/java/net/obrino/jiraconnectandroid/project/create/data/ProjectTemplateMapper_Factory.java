/*
 * Supplies ProjectTemplateMapper objects, which take no dependencies. Every get and
 * newProjectTemplateMapper call constructs a new mapper, while create returns one shared factory.
 */
package net.obrino.jiraconnectandroid.project.create.data;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectTemplateMapper_Factory implements Factory<ProjectTemplateMapper> {
  // The factory holds no state, so a single static instance serves every create call.
  private static final ProjectTemplateMapper_Factory INSTANCE = new ProjectTemplateMapper_Factory();

  @Override
  public ProjectTemplateMapper get() {
    return provideInstance();
  }

  public static ProjectTemplateMapper provideInstance() {
    return new ProjectTemplateMapper();
  }

  public static ProjectTemplateMapper_Factory create() {
    return INSTANCE;
  }

  public static ProjectTemplateMapper newProjectTemplateMapper() {
    return new ProjectTemplateMapper();
  }
}
