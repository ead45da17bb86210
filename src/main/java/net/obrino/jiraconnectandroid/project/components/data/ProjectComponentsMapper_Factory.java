/*
 * Builds ProjectComponentsMapper objects. get resolves an AvatarMapper from the held provider and
 * passes it to the mapper's constructor. create wraps a provider, and newProjectComponentsMapper
 * takes an AvatarMapper that has already been built.
 */
package net.obrino.jiraconnectandroid.project.components.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper;

public final class ProjectComponentsMapper_Factory implements Factory<ProjectComponentsMapper> {
    private final Provider<AvatarMapper> avatarMapperProvider;

    public ProjectComponentsMapper_Factory(Provider<AvatarMapper> avatarMapperProvider) {
        this.avatarMapperProvider = avatarMapperProvider;
    }

    @Override
    public ProjectComponentsMapper get() {
        return provideInstance(avatarMapperProvider);
    }

    public static ProjectComponentsMapper provideInstance(Provider<AvatarMapper> avatarMapperProvider) {
        // The AvatarMapper is fetched when get runs, not when this factory is created, so an error
        // from the provider appears at this point.
        return new ProjectComponentsMapper(avatarMapperProvider.get());
    }

    public static ProjectComponentsMapper_Factory create(Provider<AvatarMapper> avatarMapperProvider) {
        return new ProjectComponentsMapper_Factory(avatarMapperProvider);
    }

    /**
     * This bypasses the provider, so the caller owns the AvatarMapper it passes in.
     */
    public static ProjectComponentsMapper newProjectComponentsMapper(AvatarMapper avatarMapper) {
        return new ProjectComponentsMapper(avatarMapper);
    }
}
