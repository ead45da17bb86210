/*
 * Wraps a ProjectRepository provider and turns each get() into a newly constructed
 * ProjectFilterComponentFactory. The static newProjectFilterComponentFactory serves callers with a
 * repository in hand.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.issue.system.ProjectRepository;

@SuppressWarnings({
    "unchecked",
    "ALL"
})
public final class ProjectFilterComponentFactory_Factory implements Factory<ProjectFilterComponentFactory> {
    // Queried lazily, once per get().
    private final Provider<ProjectRepository> projectRepositoryProvider;

    public ProjectFilterComponentFactory_Factory(Provider<ProjectRepository> projectRepositoryProvider) {
        this.projectRepositoryProvider = projectRepositoryProvider;
    }

    @Override
    public ProjectFilterComponentFactory get() {
        return provideInstance(projectRepositoryProvider);
    }

    public static ProjectFilterComponentFactory provideInstance(Provider<ProjectRepository> projectRepositoryProvider) {
        // The provider is resolved before the constructor runs, so a failing provider means no
        // factory is created.
        return new ProjectFilterComponentFactory(projectRepositoryProvider.get());
    }

    public static ProjectFilterComponentFactory_Factory create(Provider<ProjectRepository> projectRepositoryProvider) {
        // No repository lookup happens here.
        return new ProjectFilterComponentFactory_Factory(projectRepositoryProvider);
    }

    public static ProjectFilterComponentFactory newProjectFilterComponentFactory(ProjectRepository projectRepository) {
        return new ProjectFilterComponentFactory(projectRepository);
    }
}
