/*
 * Builds CreateProjectViewModel.Factory objects from a project repository and two validators. get
 * hands off to provideInstance, which reads each of the three providers once per call and passes
 * the results to the Factory constructor. create wraps the three providers in a new instance of
 * this class, and newFactory builds a Factory directly when the caller already holds the
 * dependencies.
 */
package net.obrino.jiraconnectandroid.project.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository;
import net.obrino.jiraconnectandroid.project.create.validation.ProjectKeyValidator;
import net.obrino.jiraconnectandroid.project.create.validation.ProjectNameValidator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateProjectViewModel_Factory_Factory implements Factory<CreateProjectViewModel.Factory> {
  // Kept as providers rather than values so that each get call resolves the dependencies at that
  // moment, not when this object is constructed.
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<ProjectKeyValidator> projectKeyValidatorProvider;

  private final Provider<ProjectNameValidator> projectNameValidatorProvider;

  public CreateProjectViewModel_Factory_Factory(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ProjectKeyValidator> projectKeyValidatorProvider,
      Provider<ProjectNameValidator> projectNameValidatorProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.projectKeyValidatorProvider = projectKeyValidatorProvider;
    this.projectNameValidatorProvider = projectNameValidatorProvider;
  }

  @Override
  public CreateProjectViewModel.Factory get() {
    // Each call yields a new Factory, because provideInstance calls the constructor every time.
    return provideInstance(projectRepositoryProvider, projectKeyValidatorProvider, projectNameValidatorProvider);
  }

  public static CreateProjectViewModel.Factory provideInstance(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ProjectKeyValidator> projectKeyValidatorProvider,
      Provider<ProjectNameValidator> projectNameValidatorProvider) {
    // Argument order must match the Factory constructor: repository, then key validator, then name
    // validator.
    return new CreateProjectViewModel.Factory(projectRepositoryProvider.get(), projectKeyValidatorProvider.get(), projectNameValidatorProvider.get());
  }

  public static CreateProjectViewModel_Factory_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ProjectKeyValidator> projectKeyValidatorProvider,
      Provider<ProjectNameValidator> projectNameValidatorProvider) {
    return new CreateProjectViewModel_Factory_Factory(projectRepositoryProvider, projectKeyValidatorProvider, projectNameValidatorProvider);
  }

  // Used where no providers are involved; it produces the same result as provideInstance but skips
  // the provider lookups.
  public static CreateProjectViewModel.Factory newFactory(ProjectRepository projectRepository,
      ProjectKeyValidator projectKeyValidator, ProjectNameValidator projectNameValidator) {
    return new CreateProjectViewModel.Factory(projectRepository, projectKeyValidator, projectNameValidator);
  }
}
