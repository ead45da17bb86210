/*
 * Builds DashboardsLocalSource objects for Dagger from four providers: a cache directory, a Moshi
 * instance for JSON, a coroutine dispatcher and the core account repository. get() resolves each
 * provider once per call and builds a new local source. Nothing is shared between calls unless the
 * providers themselves return shared objects.
 */
package com.fenbenia.dashboards.common.repository.local;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class DashboardsLocalSource_Factory implements Factory<DashboardsLocalSource> {
  /**
   * The directory is passed on as given; this factory neither checks that it exists nor creates
   * it.
   */
  private final Provider<File> cacheDirProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  public DashboardsLocalSource_Factory(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.moshiProvider = moshiProvider;
    this.ioProvider = ioProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public DashboardsLocalSource get() {
    return provideInstance(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static DashboardsLocalSource provideInstance(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // Providers are resolved left to right, starting with the cache directory, and their results
    // reach the constructor in the same order.
    return new DashboardsLocalSource(cacheDirProvider.get(), moshiProvider.get(), ioProvider.get(), accountRepositoryProvider.get());
  }

  public static DashboardsLocalSource_Factory create(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    return new DashboardsLocalSource_Factory(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  /**
   * Lets callers pass ready objects, such as a test directory and dispatcher, without wrapping
   * them in providers.
   */
  public static DashboardsLocalSource newDashboardsLocalSource(File cacheDir, Moshi moshi,
      CoroutineDispatcher io, CoreAccountRepository accountRepository) {
    return new DashboardsLocalSource(cacheDir, moshi, io, accountRepository);
  }
}
