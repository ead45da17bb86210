/*
 * Supplies ActivityStreamMapper objects to Dagger, each built around an AvatarMapper taken from a
 * provider; get() delegates to provideInstance, while newActivityStreamMapper takes an
 * AvatarMapper directly.
 */
package net.obrino.shortcuts.main.data.remote.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper;

public final class ActivityStreamMapper_Factory implements Factory<ActivityStreamMapper> {
  private final Provider<AvatarMapper> avatarMapperProvider;

  public ActivityStreamMapper_Factory(Provider<AvatarMapper> avatarMapperProvider) {
    this.avatarMapperProvider = avatarMapperProvider;
  }

  @Override
  public ActivityStreamMapper get() {
    return provideInstance(avatarMapperProvider);
  }

  public static ActivityStreamMapper provideInstance(Provider<AvatarMapper> avatarMapperProvider) {
    // The provider lookup and the new mapper both happen on every call, and nothing here is
    // cached, so two get() calls yield two mappers.
    return new ActivityStreamMapper(avatarMapperProvider.get());
  }

  public static ActivityStreamMapper_Factory create(Provider<AvatarMapper> avatarMapperProvider) {
    return new ActivityStreamMapper_Factory(avatarMapperProvider);
  }

  public static ActivityStreamMapper newActivityStreamMapper(AvatarMapper avatarMapper) {
    return new ActivityStreamMapper(avatarMapper);
  }
}
