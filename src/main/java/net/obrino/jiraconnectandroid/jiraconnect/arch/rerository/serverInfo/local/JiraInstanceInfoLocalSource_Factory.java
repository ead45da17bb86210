/*
 * Builds JiraInstanceInfoLocalSource objects for Dagger from four providers: a cache directory, a
 * Moshi instance, a coroutine dispatcher and the core account repository. get() hands the stored
 * providers to provideInstance, which reads each one once and passes the values to the
 * constructor. create() only wraps the providers for later get() calls, while
 * newJiraInstanceInfoLocalSource skips providers and takes ready values.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.local;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

public final class JiraInstanceInfoLocalSource_Factory implements Factory<JiraInstanceInfoLocalSource> {
  private final Provider<File> cacheDirProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  public JiraInstanceInfoLocalSource_Factory(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.moshiProvider = moshiProvider;
    this.ioProvider = ioProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public JiraInstanceInfoLocalSource get() {
    // This factory keeps no instance between calls, so every get() reads all four providers again
    // and returns a new local source.
    return provideInstance(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static JiraInstanceInfoLocalSource provideInstance(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // Providers are read left to right and passed in the constructor's order: cache directory,
    // Moshi, dispatcher, account repository.
    return new JiraInstanceInfoLocalSource(cacheDirProvider.get(), moshiProvider.get(), ioProvider.get(), accountRepositoryProvider.get());
  }

  public static JiraInstanceInfoLocalSource_Factory create(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    return new JiraInstanceInfoLocalSource_Factory(cacheDirProvider, moshiProvider, ioProvider, accountRepositoryProvider);
  }

  public static JiraInstanceInfoLocalSource newJiraInstanceInfoLocalSource(File cacheDir,
      Moshi moshi, CoroutineDispatcher io, CoreAccountRepository accountRepository) {
    return new JiraInstanceInfoLocalSource(cacheDir, moshi, io, accountRepository);
  }
}
