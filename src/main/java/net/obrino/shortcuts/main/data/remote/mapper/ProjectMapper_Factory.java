/*
 * Supplies ProjectMapper objects to Dagger, wiring each one with an AvatarMapper; create()
 * captures the provider, get() goes through provideInstance, and newProjectMapper bypasses
 * providers when an AvatarMapper is already at hand.
 */
package net.obrino.shortcuts.main.data.remote.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper;

public final class ProjectMapper_Factory implements Factory<ProjectMapper> {
  private final Provider<AvatarMapper> avatarMapperProvider;

  public ProjectMapper_Factory(Provider<AvatarMapper> avatarMapperProvider) {
    this.avatarMapperProvider = avatarMapperProvider;
  }

  @Override
  public ProjectMapper get() {
    return provideInstance(avatarMapperProvider);
  }

  public static ProjectMapper provideInstance(Provider<AvatarMapper> avatarMapperProvider) {
    // Resolving the provider here, not in the constructor, defers getting the AvatarMapper until a
    // ProjectMapper is actually needed.
    return new ProjectMapper(avatarMapperProvider.get());
  }

  public static ProjectMapper_Factory create(Provider<AvatarMapper> avatarMapperProvider) {
    return new ProjectMapper_Factory(avatarMapperProvider);
  }

  public static ProjectMapper newProjectMapper(AvatarMapper avatarMapper) {
    return new ProjectMapper(avatarMapper);
  }
}
