/*
 * Assembles a TwoDimensionalStatLocalDataSource for dependency injection from a cache directory, a
 * Moshi JSON instance, a coroutine dispatcher and the account repository. The four providers stay
 * unresolved until get() runs. At that point provideInstance() pulls one value from each provider
 * and constructs a new data source. newTwoDimensionalStatLocalDataSource() does the same
 * construction without providers.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.local;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class TwoDimensionalStatLocalDataSource_Factory implements Factory<TwoDimensionalStatLocalDataSource> {
  /**
   * The data source receives whatever File this provider yields. This factory does not check that
   * the file exists or is a directory.
   */
  private final Provider<File> cacheDirProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Passed through unchanged as the data source's dispatcher. This factory does not switch threads
   * itself.
   */
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  public TwoDimensionalStatLocalDataSource_Factory(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.moshiProvider = moshiProvider;
    this.ioProvider = ioProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public TwoDimensionalStatLocalDataSource get() {
    return provideInstance(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static TwoDimensionalStatLocalDataSource provideInstance(
      Provider<File> cacheDirProvider, Provider<Moshi> moshiProvider,
      Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // Arguments go in constructor order: cache directory, Moshi, dispatcher, account repository.
    // Each get() queries all four providers again.
    return new TwoDimensionalStatLocalDataSource(cacheDirProvider.get(), moshiProvider.get(), ioProvider.get(), accountRepositoryProvider.get());
  }

  public static TwoDimensionalStatLocalDataSource_Factory create(
      Provider<File> cacheDirProvider, Provider<Moshi> moshiProvider,
      Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    return new TwoDimensionalStatLocalDataSource_Factory(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static TwoDimensionalStatLocalDataSource newTwoDimensionalStatLocalDataSource(
      File cacheDir, Moshi moshi, CoroutineDispatcher io,
      CoreAccountRepository accountRepository) {
    return new TwoDimensionalStatLocalDataSource(cacheDir, moshi, io, accountRepository);
  }
}
