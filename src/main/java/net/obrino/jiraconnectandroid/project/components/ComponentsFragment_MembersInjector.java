/*
 * Fills the viewModelFactory field of a ComponentsFragment. injectMembers asks the held provider
 * for a ComponentsViewModel.Factory and passes it to the static injectViewModelFactory, which
 * writes the field directly.
 */
package net.obrino.jiraconnectandroid.project.components;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComponentsFragment_MembersInjector implements MembersInjector<ComponentsFragment> {
    private final Provider<ComponentsViewModel.Factory> viewModelFactoryProvider;

    public ComponentsFragment_MembersInjector(Provider<ComponentsViewModel.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ComponentsFragment> create(Provider<ComponentsViewModel.Factory> viewModelFactoryProvider) {
        return new ComponentsFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ComponentsFragment instance) {
        // The provider is queried on each injection, so whether fragments share one factory
        // depends on how the provider is scoped.
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }

    /**
     * The field is assigned directly, so it must not be private, and each injection overwrites it.
     */
    public static void injectViewModelFactory(ComponentsFragment instance, ComponentsViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
