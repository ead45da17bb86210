/*
 * Creates ProjectPickerConfig objects for Dagger, each holding a ProjectRepository taken from the
 * held provider at the moment of building. newProjectPickerConfig does the same from a repository
 * passed in.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.project;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository;

public final class ProjectPickerConfig_Factory implements Factory<ProjectPickerConfig> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  public ProjectPickerConfig_Factory(Provider<ProjectRepository> projectRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public ProjectPickerConfig get() {
    return provideInstance(projectRepositoryProvider);
  }

  public static ProjectPickerConfig provideInstance(
      Provider<ProjectRepository> projectRepositoryProvider) {
    // Nothing is cached here: each call constructs a new config, and whether the repository is
    // shared depends on how its provider is scoped.
    return new ProjectPickerConfig(projectRepositoryProvider.get());
  }

  public static ProjectPickerConfig_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new ProjectPickerConfig_Factory(projectRepositoryProvider);
  }

  public static ProjectPickerConfig newProjectPickerConfig(ProjectRepository projectRepository) {
    return new ProjectPickerConfig(projectRepository);
  }
}
