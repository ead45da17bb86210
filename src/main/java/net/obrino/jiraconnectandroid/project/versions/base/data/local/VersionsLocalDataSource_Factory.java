/*
 * Builds a VersionsLocalDataSource from a cache directory, a Moshi instance, a coroutine
 * dispatcher and a CoreAccountRepository. The constructor stores one provider for each. get hands
 * all four to provideInstance, which resolves them and passes them to the data source constructor
 * in that fixed order. newVersionsLocalDataSource takes values that are already resolved.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data.local;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class VersionsLocalDataSource_Factory implements Factory<VersionsLocalDataSource> {
  private final Provider<File> cacheDirProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Only its type marks this slot, and the value goes in as the third constructor argument. Wiring
   * a different CoroutineDispatcher provider here would still compile but would give the data
   * source another dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  public VersionsLocalDataSource_Factory(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.moshiProvider = moshiProvider;
    this.ioProvider = ioProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public VersionsLocalDataSource get() {
    return provideInstance(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static VersionsLocalDataSource provideInstance(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // Each call resolves all four providers again, from left to right, and returns a new data
    // source. An exception from one provider stops the providers after it from being asked.
    return new VersionsLocalDataSource(cacheDirProvider.get(), moshiProvider.get(), ioProvider.get(), accountRepositoryProvider.get());
  }

  public static VersionsLocalDataSource_Factory create(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    return new VersionsLocalDataSource_Factory(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static VersionsLocalDataSource newVersionsLocalDataSource(File cacheDir, Moshi moshi,
      CoroutineDispatcher io, CoreAccountRepository accountRepository) {
    return new VersionsLocalDataSource(cacheDir, moshi, io, accountRepository);
  }
}
