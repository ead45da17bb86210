/*
 * Supplies FormsLocalDataSource instances from four providers: a cache directory File, a Moshi
 * instance, a CoroutineDispatcher and a CoreAccountRepository. create stores the providers, and
 * get delegates to provideInstance, which resolves each provider in that order and calls the
 * constructor. newFormsLocalDataSource does the same from values the caller has already built.
 */
package com.fenbenia.adfkit.details.data.local;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class FormsLocalDataSource_Factory implements Factory<FormsLocalDataSource> {
  private final Provider<File> cacheDirProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  public FormsLocalDataSource_Factory(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.moshiProvider = moshiProvider;
    this.ioProvider = ioProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public FormsLocalDataSource get() {
    // A new FormsLocalDataSource is built on every call, with all four values taken from the
    // providers at that time.
    return provideInstance(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static FormsLocalDataSource provideInstance(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // If one provider throws, the providers after it in the argument list are not called and no
    // data source is created.
    return new FormsLocalDataSource(cacheDirProvider.get(), moshiProvider.get(), ioProvider.get(), accountRepositoryProvider.get());
  }

  public static FormsLocalDataSource_Factory create(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    return new FormsLocalDataSource_Factory(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static FormsLocalDataSource newFormsLocalDataSource(File cacheDir, Moshi moshi,
      CoroutineDispatcher io, CoreAccountRepository accountRepository) {
    // Uses no providers, so the caller alone chooses the directory, Moshi, dispatcher and account
    // repository.
    return new FormsLocalDataSource(cacheDir, moshi, io, accountRepository);
  }
}
