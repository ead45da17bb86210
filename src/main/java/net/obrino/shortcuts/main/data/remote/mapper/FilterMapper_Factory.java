/*
 * Supplies FilterMapper objects to Dagger, each constructed with an AvatarMapper; the factory
 * keeps only the AvatarMapper provider and resolves it when a mapper is built, not when the
 * factory is created.
 */
package net.obrino.shortcuts.main.data.remote.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper;

public final class FilterMapper_Factory implements Factory<FilterMapper> {
  private final Provider<AvatarMapper> avatarMapperProvider;

  public FilterMapper_Factory(Provider<AvatarMapper> avatarMapperProvider) {
    this.avatarMapperProvider = avatarMapperProvider;
  }

  @Override
  public FilterMapper get() {
    return provideInstance(avatarMapperProvider);
  }

  public static FilterMapper provideInstance(Provider<AvatarMapper> avatarMapperProvider) {
    // The AvatarMapper is requested from the provider on each call, so no mapper is held between
    // calls.
    return new FilterMapper(avatarMapperProvider.get());
  }

  public static FilterMapper_Factory create(Provider<AvatarMapper> avatarMapperProvider) {
    return new FilterMapper_Factory(avatarMapperProvider);
  }

  public static FilterMapper newFilterMapper(AvatarMapper avatarMapper) {
    return new FilterMapper(avatarMapper);
  }
}
