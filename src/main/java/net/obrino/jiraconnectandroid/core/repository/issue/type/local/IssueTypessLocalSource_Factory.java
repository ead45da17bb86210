/*
 * Constructs IssueTypessLocalSource objects from four dependencies: a cache directory, a Moshi
 * instance, a coroutine dispatcher and a CoreAccountRepository. Providers for them are stored by
 * the constructor or create(). They are resolved only when get() calls provideInstance, which
 * passes the four results straight to the source's constructor. newIssueTypessLocalSource builds
 * the same object from values the caller supplies, bypassing the providers.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.type.local;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class IssueTypessLocalSource_Factory implements Factory<IssueTypessLocalSource> {
  private final Provider<File> cacheDirProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  public IssueTypessLocalSource_Factory(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.moshiProvider = moshiProvider;
    this.ioProvider = ioProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public IssueTypessLocalSource get() {
    // Each call produces a new local source; whether its dependencies are shared depends on what
    // the providers themselves return.
    return provideInstance(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static IssueTypessLocalSource provideInstance(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // Providers are resolved left to right in constructor order: cache directory, Moshi,
    // dispatcher, account repository. A provider that throws stops the later ones from being
    // asked.
    return new IssueTypessLocalSource(cacheDirProvider.get(), moshiProvider.get(), ioProvider.get(), accountRepositoryProvider.get());
  }

  public static IssueTypessLocalSource_Factory create(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    return new IssueTypessLocalSource_Factory(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static IssueTypessLocalSource newIssueTypessLocalSource(File cacheDir, Moshi moshi,
      CoroutineDispatcher io, CoreAccountRepository accountRepository) {
    return new IssueTypessLocalSource(cacheDir, moshi, io, accountRepository);
  }
}
