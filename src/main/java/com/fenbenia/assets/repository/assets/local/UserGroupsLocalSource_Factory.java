/*
 * Dagger factory for UserGroupsLocalSource that keeps providers for a cache directory, Moshi, a
 * coroutine dispatcher and the core account repository. get() hands them to the static
 * provideInstance, which resolves each one and calls the constructor with the values in that
 * order. create() wraps providers in a new factory; newUserGroupsLocalSource takes ready objects
 * and skips provider lookup.
 */
package com.fenbenia.assets.repository.assets.local;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class UserGroupsLocalSource_Factory implements Factory<UserGroupsLocalSource> {
  /**
   * The File provider is whatever the component binds; this factory never resolves it before
   * get().
   */
  private final Provider<File> cacheDirProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * The dispatcher provider is resolved only inside provideInstance, like the other providers.
   */
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  public UserGroupsLocalSource_Factory(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.moshiProvider = moshiProvider;
    this.ioProvider = ioProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public UserGroupsLocalSource get() {
    return provideInstance(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static UserGroupsLocalSource provideInstance(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // Every call asks all four providers again, in parameter order. Repeated get() calls therefore
    // return distinct sources, which share dependencies only if the providers return the same
    // objects.
    return new UserGroupsLocalSource(cacheDirProvider.get(), moshiProvider.get(), ioProvider.get(), accountRepositoryProvider.get());
  }

  public static UserGroupsLocalSource_Factory create(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // create() returns a new factory per call, since each factory carries its own providers.
    return new UserGroupsLocalSource_Factory(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  /**
   * This path is used when the four dependencies are already at hand.
   */
  public static UserGroupsLocalSource newUserGroupsLocalSource(File cacheDir, Moshi moshi,
      CoroutineDispatcher io, CoreAccountRepository accountRepository) {
    return new UserGroupsLocalSource(cacheDir, moshi, io, accountRepository);
  }
}
