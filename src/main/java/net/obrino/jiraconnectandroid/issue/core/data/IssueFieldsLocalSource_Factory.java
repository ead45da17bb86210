/*
 * Supplies IssueFieldsLocalSource objects built from a cache directory, a Moshi instance, a
 * coroutine dispatcher and the account repository. The four providers are stored when the factory
 * is constructed and are read only inside provideInstance. get calls provideInstance each time, so
 * each get yields a new local source. create builds the factory from providers, and
 * newIssueFieldsLocalSource takes resolved values for callers that construct the source directly.
 */
package net.obrino.jiraconnectandroid.issue.core.data;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class IssueFieldsLocalSource_Factory implements Factory<IssueFieldsLocalSource> {
  private final Provider<File> cacheDirProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Fills the constructor's third parameter, which newIssueFieldsLocalSource calls ioDispatcher.
   * This class does not check which dispatcher the provider returns.
   */
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  public IssueFieldsLocalSource_Factory(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.moshiProvider = moshiProvider;
    this.ioProvider = ioProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public IssueFieldsLocalSource get() {
    return provideInstance(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static IssueFieldsLocalSource provideInstance(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // Arguments go in the order cacheDir, moshi, dispatcher, account repository, matching the
    // constructor. Because the four types differ, a swapped argument fails to compile rather than
    // binding the wrong value.
    return new IssueFieldsLocalSource(cacheDirProvider.get(), moshiProvider.get(), ioProvider.get(), accountRepositoryProvider.get());
  }

  public static IssueFieldsLocalSource_Factory create(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    return new IssueFieldsLocalSource_Factory(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static IssueFieldsLocalSource newIssueFieldsLocalSource(File cacheDir, Moshi moshi,
      CoroutineDispatcher ioDispatcher, CoreAccountRepository accountRepository) {
    return new IssueFieldsLocalSource(cacheDir, moshi, ioDispatcher, accountRepository);
  }
}
