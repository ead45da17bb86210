/*
 * Supplies PieChartDataLocalDataSource objects for Dagger by pulling a cache directory, a Moshi
 * instance, a coroutine dispatcher and a CoreAccountRepository from four providers. The
 * constructor only stores the providers. get() forwards them to provideInstance(), which resolves
 * all four and builds a fresh data source on every call, so nothing is cached here. create()
 * produces a factory from providers, and newPieChartDataLocalDataSource() builds directly from
 * resolved values.
 */
package com.fenbenia.dashboards.details.gadget.pie.repository.local;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class PieChartDataLocalDataSource_Factory implements Factory<PieChartDataLocalDataSource> {
  private final Provider<File> cacheDirProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  public PieChartDataLocalDataSource_Factory(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.moshiProvider = moshiProvider;
    this.ioProvider = ioProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public PieChartDataLocalDataSource get() {
    return provideInstance(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  /**
   * Arguments go to the data source constructor by position: File, Moshi, dispatcher, then account
   * repository. Since each of the four types differs, passing them out of order fails to compile
   * rather than silently swapping values.
   */
  public static PieChartDataLocalDataSource provideInstance(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    return new PieChartDataLocalDataSource(cacheDirProvider.get(), moshiProvider.get(), ioProvider.get(), accountRepositoryProvider.get());
  }

  public static PieChartDataLocalDataSource_Factory create(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    return new PieChartDataLocalDataSource_Factory(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static PieChartDataLocalDataSource newPieChartDataLocalDataSource(File cacheDir,
      Moshi moshi, CoroutineDispatcher io, CoreAccountRepository accountRepository) {
    return new PieChartDataLocalDataSource(cacheDir, moshi, io, accountRepository);
  }
}
