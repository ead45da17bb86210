/*
 * Builds ConfigurationRepositoryImpl objects from six provider-wrapped dependencies: a cloud
 * remote source, a server remote source, a local source, a data mapper, a Moshi instance and an
 * account repository. The constructor and create() only store the providers. get() delegates to
 * provideInstance, which resolves every provider and constructs a new repository. The local source
 * it receives comes from HomeConfigurationLocalSource_Factory, which also asks for a Moshi and a
 * CoreAccountRepository. Whether both objects get the same instances depends on what the providers
 * supply.
 */
package net.obrino.shortcuts.main.data;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;
import net.obrino.shortcuts.main.data.local.HomeConfigurationLocalSource;
import net.obrino.shortcuts.main.data.remote.HomeConfigurationCloudRemoteSource;
import net.obrino.shortcuts.main.data.remote.HomeConfigurationServerRemoteSource;
import net.obrino.shortcuts.main.data.remote.mapper.ShortcutsDataMapper;

public final class ConfigurationRepositoryImpl_Factory implements Factory<ConfigurationRepositoryImpl> {
  /**
   * Both remote sources are kept as separate providers, so the repository receives one instance of
   * each kind and not a single shared remote source.
   */
  private final Provider<HomeConfigurationCloudRemoteSource> cloudRemoteSourceProvider;

  private final Provider<HomeConfigurationServerRemoteSource> serverRemoteSourceProvider;

  private final Provider<HomeConfigurationLocalSource> localSourceProvider;

  private final Provider<ShortcutsDataMapper> mapperProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Like the other provider fields, this is assigned only in the constructor and read on every
   * get().
   */
  private final Provider<CoreAccountRepository> accountRepositoryProvider;

  public ConfigurationRepositoryImpl_Factory(
      Provider<HomeConfigurationCloudRemoteSource> cloudRemoteSourceProvider,
      Provider<HomeConfigurationServerRemoteSource> serverRemoteSourceProvider,
      Provider<HomeConfigurationLocalSource> localSourceProvider,
      Provider<ShortcutsDataMapper> mapperProvider, Provider<Moshi> moshiProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    this.cloudRemoteSourceProvider = cloudRemoteSourceProvider;
    this.serverRemoteSourceProvider = serverRemoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.mapperProvider = mapperProvider;
    this.moshiProvider = moshiProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ConfigurationRepositoryImpl get() {
    // A new ConfigurationRepositoryImpl is built on every call; this factory does not cache the
    // result.
    return provideInstance(cloudRemoteSourceProvider, serverRemoteSourceProvider, localSourceProvider, mapperProvider, moshiProvider, accountRepositoryProvider);
  }

  public static ConfigurationRepositoryImpl provideInstance(
      Provider<HomeConfigurationCloudRemoteSource> cloudRemoteSourceProvider,
      Provider<HomeConfigurationServerRemoteSource> serverRemoteSourceProvider,
      Provider<HomeConfigurationLocalSource> localSourceProvider,
      Provider<ShortcutsDataMapper> mapperProvider, Provider<Moshi> moshiProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // Providers are resolved in constructor-argument order at call time, so a failure in an early
    // provider, such as the cloud source, prevents the later ones from being called at all.
    return new ConfigurationRepositoryImpl(cloudRemoteSourceProvider.get(), serverRemoteSourceProvider.get(), localSourceProvider.get(), mapperProvider.get(), moshiProvider.get(), accountRepositoryProvider.get());
  }

  public static ConfigurationRepositoryImpl_Factory create(
      Provider<HomeConfigurationCloudRemoteSource> cloudRemoteSourceProvider,
      Provider<HomeConfigurationServerRemoteSource> serverRemoteSourceProvider,
      Provider<HomeConfigurationLocalSource> localSourceProvider,
      Provider<ShortcutsDataMapper> mapperProvider, Provider<Moshi> moshiProvider,
      Provider<CoreAccountRepository> accountRepositoryProvider) {
    // Only wraps the providers; no dependency is created until get() or provideInstance runs.
    return new ConfigurationRepositoryImpl_Factory(cloudRemoteSourceProvider, serverRemoteSourceProvider, localSourceProvider, mapperProvider, moshiProvider, accountRepositoryProvider);
  }

  public static ConfigurationRepositoryImpl newConfigurationRepositoryImpl(
      HomeConfigurationCloudRemoteSource cloudRemoteSource,
      HomeConfigurationServerRemoteSource serverRemoteSource,
      HomeConfigurationLocalSource localSource, ShortcutsDataMapper mapper, Moshi moshi,
      CoreAccountRepository accountRepository) {
    // Takes resolved instances and passes them in the same order as provideInstance, so callers
    // holding the objects need no providers.
    return new ConfigurationRepositoryImpl(cloudRemoteSource, serverRemoteSource, localSource, mapper, moshi, accountRepository);
  }
}
