/*
 * Supplies ComponentsViewModel.Factory instances. get delegates to provideInstance, which pulls a
 * ProjectComponentsRepository from the held provider and passes it to the Factory constructor.
 * create wraps a provider in this class, while newFactory skips providers and builds the Factory
 * from a repository that has already been resolved.
 */
package net.obrino.jiraconnectandroid.project.components;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.project.components.ProjectComponentsRepository;

public final class ComponentsViewModel_Factory_Factory implements Factory<ComponentsViewModel.Factory> {
    private final Provider<ProjectComponentsRepository> projectComponentsRepositoryProvider;

    public ComponentsViewModel_Factory_Factory(Provider<ProjectComponentsRepository> projectComponentsRepositoryProvider) {
        this.projectComponentsRepositoryProvider = projectComponentsRepositoryProvider;
    }

    @Override
    public ComponentsViewModel.Factory get() {
        return provideInstance(projectComponentsRepositoryProvider);
    }

    public static ComponentsViewModel.Factory provideInstance(Provider<ProjectComponentsRepository> projectComponentsRepositoryProvider) {
        // A new Factory is built on every call and nothing is cached here, so reuse depends on the
        // repository provider and on how callers scope this binding.
        return new ComponentsViewModel.Factory(projectComponentsRepositoryProvider.get());
    }

    public static ComponentsViewModel_Factory_Factory create(Provider<ProjectComponentsRepository> projectComponentsRepositoryProvider) {
        return new ComponentsViewModel_Factory_Factory(projectComponentsRepositoryProvider);
    }

    /**
     * The caller supplies the repository itself, so no provider is consulted.
     */
    public static ComponentsViewModel.Factory newFactory(ProjectComponentsRepository projectComponentsRepository) {
        return new ComponentsViewModel.Factory(projectComponentsRepository);
    }
}
