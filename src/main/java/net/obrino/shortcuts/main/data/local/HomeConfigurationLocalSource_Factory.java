/*
 * Builds HomeConfigurationLocalSource objects from a cache directory File, a Moshi instance, a
 * coroutine dispatcher and an account repository, each wrapped in a provider. The providers are
 * only stored at construction and are resolved afresh on every get() through provideInstance,
 * which returns a new local source each time.
 */
package net.obrino.shortcuts.main.data.local;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class HomeConfigurationLocalSource_Factory implements Factory<HomeConfigurationLocalSource> {
  /**
   * Yields the directory File handed to the local source; this factory itself does not check that
   * it exists.
   */
  private final Provider<File> cacheDirProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  public HomeConfigurationLocalSource_Factory(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.moshiProvider = moshiProvider;
    this.ioProvider = ioProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public HomeConfigurationLocalSource get() {
    // Each call produces a separate HomeConfigurationLocalSource, so two calls give two objects
    // even when the providers return the same dependencies.
    return provideInstance(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static HomeConfigurationLocalSource provideInstance(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // Arguments are resolved in order (cache directory, Moshi, dispatcher, account repository),
    // matching the constructor's parameter order.
    return new HomeConfigurationLocalSource(cacheDirProvider.get(), moshiProvider.get(), ioProvider.get(), accountRepositoryProvider.get());
  }

  public static HomeConfigurationLocalSource_Factory create(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    return new HomeConfigurationLocalSource_Factory(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static HomeConfigurationLocalSource newHomeConfigurationLocalSource(File cacheDir,
      Moshi moshi, CoroutineDispatcher io, CoreAccountRepository accountRepository) {
    // Bypasses the providers for callers that already hold the four dependencies.
    return new HomeConfigurationLocalSource(cacheDir, moshi, io, accountRepository);
  }
}
