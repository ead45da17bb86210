/*
 * Provides StatsLocalDataSource objects for Dagger from four providers: a cache directory File, a
 * Moshi instance, a coroutine dispatcher and a CoreAccountRepository. The constructor only records
 * them. get() hands them to provideInstance(), which resolves each one and constructs a new data
 * source on every call, so sharing depends on the providers' own scoping. create() wraps providers
 * into a factory, while newStatsLocalDataSource() accepts values that are already resolved.
 */
package com.fenbenia.dashboards.details.gadget.stat.repository.local;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class StatsLocalDataSource_Factory implements Factory<StatsLocalDataSource> {
  private final Provider<File> cacheDirProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  public StatsLocalDataSource_Factory(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.moshiProvider = moshiProvider;
    this.ioProvider = ioProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public StatsLocalDataSource get() {
    return provideInstance(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static StatsLocalDataSource provideInstance(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // Because each of the four parameter types differs, passing them out of the constructor's
    // order fails to compile instead of silently swapping values. All four providers are resolved
    // on every call.
    return new StatsLocalDataSource(cacheDirProvider.get(), moshiProvider.get(), ioProvider.get(), accountRepositoryProvider.get());
  }

  public static StatsLocalDataSource_Factory create(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    return new StatsLocalDataSource_Factory(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static StatsLocalDataSource newStatsLocalDataSource(File cacheDir, Moshi moshi,
      CoroutineDispatcher io, CoreAccountRepository accountRepository) {
    return new StatsLocalDataSource(cacheDir, moshi, io, accountRepository);
  }
}
