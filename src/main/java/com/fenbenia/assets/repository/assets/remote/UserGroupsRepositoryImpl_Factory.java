/*
 * Assembles UserGroupsRepositoryImpl from a remote source, a local source and a GroupsMapper. The
 * three providers are captured at construction and resolved only when get is called. The remote
 * source's own factory above and GroupsMapper_Factory are the shown ways those dependencies can be
 * built.
 */
package com.fenbenia.assets.repository.assets.remote;

import com.fenbenia.assets.repository.assets.local.UserGroupsLocalSource;
import com.fenbenia.assets.repository.assets.remote.api.groups.GroupsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserGroupsRepositoryImpl_Factory implements Factory<UserGroupsRepositoryImpl> {
  private final Provider<UserGroupsRemoteSource> remoteSourceProvider;

  private final Provider<UserGroupsLocalSource> localSourceProvider;

  /**
   * GroupsMapper comes from GroupsMapper_Factory when Dagger wires this factory with it, and that
   * factory yields a new mapper on each request.
   */
  private final Provider<GroupsMapper> mapperProvider;

  public UserGroupsRepositoryImpl_Factory(Provider<UserGroupsRemoteSource> remoteSourceProvider,
      Provider<UserGroupsLocalSource> localSourceProvider,
      Provider<GroupsMapper> mapperProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserGroupsRepositoryImpl get() {
    // Every call resolves all three providers again rather than reusing an earlier repository.
    return provideInstance(remoteSourceProvider, localSourceProvider, mapperProvider);
  }

  public static UserGroupsRepositoryImpl provideInstance(
      Provider<UserGroupsRemoteSource> remoteSourceProvider,
      Provider<UserGroupsLocalSource> localSourceProvider, Provider<GroupsMapper> mapperProvider) {
    // Providers are asked left to right: remote source, then local source, then mapper. An
    // exception from one of them stops the build before the remaining ones are requested.
    return new UserGroupsRepositoryImpl(remoteSourceProvider.get(), localSourceProvider.get(), mapperProvider.get());
  }

  public static UserGroupsRepositoryImpl_Factory create(
      Provider<UserGroupsRemoteSource> remoteSourceProvider,
      Provider<UserGroupsLocalSource> localSourceProvider, Provider<GroupsMapper> mapperProvider) {
    // A new factory is made on each create call, because each one holds its own set of providers.
    return new UserGroupsRepositoryImpl_Factory(remoteSourceProvider, localSourceProvider, mapperProvider);
  }

  /**
   * Builds the repository from explicit instances, bypassing the providers.
   */
  public static UserGroupsRepositoryImpl newUserGroupsRepositoryImpl(
      UserGroupsRemoteSource remoteSource, UserGroupsLocalSource localSource, GroupsMapper mapper) {
    return new UserGroupsRepositoryImpl(remoteSource, localSource, mapper);
  }
}
