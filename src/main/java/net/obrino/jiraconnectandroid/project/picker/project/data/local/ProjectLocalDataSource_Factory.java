/*
 * Builds a ProjectLocalDataSource from a cache directory, a Moshi instance, a coroutine dispatcher
 * and a CoreAccountRepository. The constructor stores the four Providers unresolved; get() hands
 * them to provideInstance, which calls get() on each and passes the results to the
 * ProjectLocalDataSource constructor. create() returns a new factory for a given set of Providers,
 * and newProjectLocalDataSource builds directly from plain values.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.local;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class ProjectLocalDataSource_Factory implements Factory<ProjectLocalDataSource> {
  private final Provider<File> cacheDirProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  public ProjectLocalDataSource_Factory(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.moshiProvider = moshiProvider;
    this.ioProvider = ioProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Each call constructs a fresh ProjectLocalDataSource; nothing is cached in this factory.
   */
  @Override
  public ProjectLocalDataSource get() {
    return provideInstance(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static ProjectLocalDataSource provideInstance(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // The Providers are not resolved until this point, so a Provider that fails or returns a
    // different value later only affects later calls.
    return new ProjectLocalDataSource(cacheDirProvider.get(), moshiProvider.get(), ioProvider.get(), accountRepositoryProvider.get());
  }

  public static ProjectLocalDataSource_Factory create(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    return new ProjectLocalDataSource_Factory(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static ProjectLocalDataSource newProjectLocalDataSource(File cacheDir, Moshi moshi,
      CoroutineDispatcher io, CoreAccountRepository accountRepository) {
    return new ProjectLocalDataSource(cacheDir, moshi, io, accountRepository);
  }
}
