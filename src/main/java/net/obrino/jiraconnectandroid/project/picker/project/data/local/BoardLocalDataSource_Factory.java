/*
 * Builds a BoardLocalDataSource from four injected values: a cache directory, a Moshi instance, a
 * coroutine dispatcher and a CoreAccountRepository. create() wraps the four Providers in a new
 * factory, and each get() passes them to provideInstance, which resolves them and calls the
 * constructor. newBoardLocalDataSource is for callers that already hold the resolved values and
 * skips the Providers entirely.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.local;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class BoardLocalDataSource_Factory implements Factory<BoardLocalDataSource> {
  private final Provider<File> cacheDirProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  public BoardLocalDataSource_Factory(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.moshiProvider = moshiProvider;
    this.ioProvider = ioProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * No BoardLocalDataSource is kept here; every call produces a new one.
   */
  @Override
  public BoardLocalDataSource get() {
    return provideInstance(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static BoardLocalDataSource provideInstance(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // The Providers are resolved on each call in constructor argument order, so the scope those
    // Providers carry decides whether instances share one cache directory, Moshi or repository.
    return new BoardLocalDataSource(cacheDirProvider.get(), moshiProvider.get(), ioProvider.get(), accountRepositoryProvider.get());
  }

  public static BoardLocalDataSource_Factory create(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    return new BoardLocalDataSource_Factory(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static BoardLocalDataSource newBoardLocalDataSource(File cacheDir, Moshi moshi,
      CoroutineDispatcher io, CoreAccountRepository accountRepository) {
    return new BoardLocalDataSource(cacheDir, moshi, io, accountRepository);
  }
}
