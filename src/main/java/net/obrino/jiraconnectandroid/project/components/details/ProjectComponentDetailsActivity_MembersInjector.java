/*
 * Sets the viewModelFactory field of a ProjectComponentDetailsActivity. injectMembers resolves a
 * ProjectComponentDetailsViewModel.Factory from the held provider and routes it through the static
 * injectViewModelFactory, which assigns the field directly. The activity must be injected before
 * it reads that field.
 */
package net.obrino.jiraconnectandroid.project.components.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectComponentDetailsActivity_MembersInjector implements MembersInjector<ProjectComponentDetailsActivity> {
    private final Provider<ProjectComponentDetailsViewModel.Factory> viewModelFactoryProvider;

    public ProjectComponentDetailsActivity_MembersInjector(Provider<ProjectComponentDetailsViewModel.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ProjectComponentDetailsActivity> create(Provider<ProjectComponentDetailsViewModel.Factory> viewModelFactoryProvider) {
        return new ProjectComponentDetailsActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ProjectComponentDetailsActivity instance) {
        // The provider is asked again on every injection, so a recreated activity gets whatever
        // instance the provider returns at that time.
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(ProjectComponentDetailsActivity instance, ProjectComponentDetailsViewModel.Factory viewModelFactory) {
        // A direct field write, so the field cannot be private; each injection replaces the
        // previous value.
        instance.viewModelFactory = viewModelFactory;
    }
}
