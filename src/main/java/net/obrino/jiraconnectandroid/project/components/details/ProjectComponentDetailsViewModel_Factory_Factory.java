/*
 * Supplies ProjectComponentDetailsViewModel.Factory, which needs the project components
 * repository, a ResourceManager and the users repository. get passes the three held providers to
 * provideInstance, which resolves them in that order and calls the Factory constructor. create
 * wraps providers, and newFactory builds from values the caller already holds. Unlike
 * ComponentsViewModel.Factory, which takes only the components repository, this factory also
 * receives users and resources.
 */
package net.obrino.jiraconnectandroid.project.components.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.project.components.ProjectComponentsRepository;
import net.obrino.jiraconnectandroid.core.repository.user.UsersRepository;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

public final class ProjectComponentDetailsViewModel_Factory_Factory implements Factory<ProjectComponentDetailsViewModel.Factory> {
    /**
     * The components repository comes from the same binding that
     * ComponentsViewModel_Factory_Factory uses, so the list and details screens read through the
     * same repository type.
     */
    private final Provider<ProjectComponentsRepository> projectComponentsRepositoryProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<UsersRepository> usersRepositoryProvider;

    public ProjectComponentDetailsViewModel_Factory_Factory(Provider<ProjectComponentsRepository> projectComponentsRepositoryProvider,
                                                            Provider<ResourceManager> resourceManagerProvider,
                                                            Provider<UsersRepository> usersRepositoryProvider) {
        this.projectComponentsRepositoryProvider = projectComponentsRepositoryProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.usersRepositoryProvider = usersRepositoryProvider;
    }

    @Override
    public ProjectComponentDetailsViewModel.Factory get() {
        // Every get call builds a new Factory; whether one instance is reused across activities
        // depends on how this binding is scoped.
        return provideInstance(projectComponentsRepositoryProvider, resourceManagerProvider, usersRepositoryProvider);
    }

    public static ProjectComponentDetailsViewModel.Factory provideInstance(
            Provider<ProjectComponentsRepository> projectComponentsRepositoryProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<UsersRepository> usersRepositoryProvider) {
        // The arguments follow the constructor's order: components repository, resource manager,
        // users repository. All three types differ, so a swapped argument would fail to compile.
        // They are resolved left to right, and if one provider throws, the later ones are never
        // called.
        return new ProjectComponentDetailsViewModel.Factory(projectComponentsRepositoryProvider.get(),
                resourceManagerProvider.get(), usersRepositoryProvider.get());
    }

    public static ProjectComponentDetailsViewModel_Factory_Factory create(
            Provider<ProjectComponentsRepository> projectComponentsRepositoryProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<UsersRepository> usersRepositoryProvider) {
        return new ProjectComponentDetailsViewModel_Factory_Factory(projectComponentsRepositoryProvider, resourceManagerProvider, usersRepositoryProvider);
    }

    /**
     * The caller supplies all three dependencies already built, so no provider is consulted and
     * the caller controls their lifetimes.
     */
    public static ProjectComponentDetailsViewModel.Factory newFactory(
            ProjectComponentsRepository projectComponentsRepository, ResourceManager resourceManager,
            UsersRepository usersRepository) {
        return new ProjectComponentDetailsViewModel.Factory(projectComponentsRepository, resourceManager, usersRepository);
    }
}
