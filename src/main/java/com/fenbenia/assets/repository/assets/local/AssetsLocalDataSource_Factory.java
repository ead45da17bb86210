/*
 * Dagger factory for AssetsLocalDataSource that stores four providers and builds the source only
 * on request. They supply a cache directory, a Moshi instance, a coroutine dispatcher and the core
 * account repository. get() forwards them to the static provideInstance, which resolves each and
 * passes the values to the constructor in that order. create() builds a factory from providers;
 * newAssetsLocalDataSource takes ready objects.
 */
package com.fenbenia.assets.repository.assets.local;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class AssetsLocalDataSource_Factory implements Factory<AssetsLocalDataSource> {
  /**
   * The directory comes from whichever File binding the component supplies. This factory does not
   * choose or create it.
   */
  private final Provider<File> cacheDirProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * The dispatcher comes from whichever CoroutineDispatcher binding the component supplies; this
   * factory does not pick one.
   */
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  public AssetsLocalDataSource_Factory(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.moshiProvider = moshiProvider;
    this.ioProvider = ioProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AssetsLocalDataSource get() {
    return provideInstance(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static AssetsLocalDataSource provideInstance(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // All four providers are read on every call: directory, Moshi, dispatcher, then account
    // repository. Each get() yields a new data source, which shares those objects only if the
    // providers return the same ones.
    return new AssetsLocalDataSource(cacheDirProvider.get(), moshiProvider.get(), ioProvider.get(), accountRepositoryProvider.get());
  }

  public static AssetsLocalDataSource_Factory create(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // Each call builds a new factory around the given providers.
    return new AssetsLocalDataSource_Factory(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  /**
   * This path is used when the caller already holds the directory, Moshi, dispatcher and account
   * repository.
   */
  public static AssetsLocalDataSource newAssetsLocalDataSource(File cacheDir, Moshi moshi,
      CoroutineDispatcher io, CoreAccountRepository accountRepository) {
    return new AssetsLocalDataSource(cacheDir, moshi, io, accountRepository);
  }
}
