/*
 * Builds AgileCoreLocalSource objects from a cache directory, a coroutine dispatcher and a
 * CoreAccountRepository, each held as a Provider. create() only stores the three providers. get()
 * resolves them through provideInstance and passes the results to the constructor.
 * newAgileCoreLocalSource takes ready values and skips the providers.
 */
package net.obrino.jiraconnectandroid.core.repository.agile.local;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class AgileCoreLocalSource_Factory implements Factory<AgileCoreLocalSource> {
  /**
   * Held unresolved: none of the three providers is asked for a value until get() or
   * provideInstance runs.
   */
  private final Provider<File> cacheDirProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  public AgileCoreLocalSource_Factory(Provider<File> cacheDirProvider,
      Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.ioProvider = ioProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AgileCoreLocalSource get() {
    // Every call asks each provider again and constructs a new source, so two get() calls yield
    // two distinct AgileCoreLocalSource objects.
    return provideInstance(cacheDirProvider, ioProvider, accountRepositoryProvider);
  }

  public static AgileCoreLocalSource provideInstance(Provider<File> cacheDirProvider,
      Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in constructor order:
    // cache directory, then dispatcher, then account repository.
    return new AgileCoreLocalSource(cacheDirProvider.get(), ioProvider.get(), accountRepositoryProvider.get());
  }

  public static AgileCoreLocalSource_Factory create(Provider<File> cacheDirProvider,
      Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    return new AgileCoreLocalSource_Factory(cacheDirProvider, ioProvider, accountRepositoryProvider);
  }

  public static AgileCoreLocalSource newAgileCoreLocalSource(File cacheDir, CoroutineDispatcher io,
      CoreAccountRepository accountRepository) {
    return new AgileCoreLocalSource(cacheDir, io, accountRepository);
  }
}
