/*
 * Builds a UserInfoMapper for Dagger by taking an AvatarMapper from the provider given to create()
 * and passing it to the mapper's constructor.
 */
package net.obrino.jiraconnectandroid.core.repository.user.entity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoMapper_Factory implements Factory<UserInfoMapper> {
  private final Provider<AvatarMapper> avatarMapperProvider;

  public UserInfoMapper_Factory(Provider<AvatarMapper> avatarMapperProvider) {
    this.avatarMapperProvider = avatarMapperProvider;
  }

  @Override
  public UserInfoMapper get() {
    return provideInstance(avatarMapperProvider);
  }

  /**
   * Calls avatarMapperProvider.get() on every invocation, so that provider alone decides whether
   * several mappers share one AvatarMapper.
   */
  public static UserInfoMapper provideInstance(Provider<AvatarMapper> avatarMapperProvider) {
    return new UserInfoMapper(avatarMapperProvider.get());
  }

  public static UserInfoMapper_Factory create(Provider<AvatarMapper> avatarMapperProvider) {
    return new UserInfoMapper_Factory(avatarMapperProvider);
  }

  /**
   * Needs no provider, for callers that already hold an AvatarMapper.
   */
  public static UserInfoMapper newUserInfoMapper(AvatarMapper avatarMapper) {
    return new UserInfoMapper(avatarMapper);
  }
}
