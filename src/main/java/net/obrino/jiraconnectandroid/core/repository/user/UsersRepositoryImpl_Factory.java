/*
 * Assembles UsersRepositoryImpl instances from a cloud remote source, a server remote source and a
 * UserInfoMapper. The three providers are captured by the constructor or create() and are resolved
 * only inside provideInstance, which get() invokes on every request. Both remote sources are
 * always obtained and passed together, so each repository receives one of each.
 * newUsersRepositoryImpl performs the same construction from instances the caller already holds.
 */
package net.obrino.jiraconnectandroid.core.repository.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfoMapper;
import net.obrino.jiraconnectandroid.core.repository.user.remote.UsersCloudRemoteSource;
import net.obrino.jiraconnectandroid.core.repository.user.remote.UsersServerRemoteSource;

public final class UsersRepositoryImpl_Factory implements Factory<UsersRepositoryImpl> {
  private final Provider<UsersCloudRemoteSource> usersCloudRemoteSourceProvider;

  private final Provider<UsersServerRemoteSource> usersServerRemoteSourceProvider;

  private final Provider<UserInfoMapper> mapperProvider;

  public UsersRepositoryImpl_Factory(
      Provider<UsersCloudRemoteSource> usersCloudRemoteSourceProvider,
      Provider<UsersServerRemoteSource> usersServerRemoteSourceProvider,
      Provider<UserInfoMapper> mapperProvider) {
    this.usersCloudRemoteSourceProvider = usersCloudRemoteSourceProvider;
    this.usersServerRemoteSourceProvider = usersServerRemoteSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UsersRepositoryImpl get() {
    // No instance is cached here; each call resolves all three providers again and constructs a
    // fresh repository.
    return provideInstance(usersCloudRemoteSourceProvider, usersServerRemoteSourceProvider, mapperProvider);
  }

  public static UsersRepositoryImpl provideInstance(
      Provider<UsersCloudRemoteSource> usersCloudRemoteSourceProvider,
      Provider<UsersServerRemoteSource> usersServerRemoteSourceProvider,
      Provider<UserInfoMapper> mapperProvider) {
    // Resolution runs left to right: cloud source, server source, then mapper. An exception from
    // the cloud provider means neither of the others is requested.
    return new UsersRepositoryImpl(usersCloudRemoteSourceProvider.get(), usersServerRemoteSourceProvider.get(), mapperProvider.get());
  }

  public static UsersRepositoryImpl_Factory create(
      Provider<UsersCloudRemoteSource> usersCloudRemoteSourceProvider,
      Provider<UsersServerRemoteSource> usersServerRemoteSourceProvider,
      Provider<UserInfoMapper> mapperProvider) {
    return new UsersRepositoryImpl_Factory(usersCloudRemoteSourceProvider, usersServerRemoteSourceProvider, mapperProvider);
  }

  public static UsersRepositoryImpl newUsersRepositoryImpl(
      UsersCloudRemoteSource usersCloudRemoteSource,
      UsersServerRemoteSource usersServerRemoteSource, UserInfoMapper mapper) {
    return new UsersRepositoryImpl(usersCloudRemoteSource, usersServerRemoteSource, mapper);
  }
}
