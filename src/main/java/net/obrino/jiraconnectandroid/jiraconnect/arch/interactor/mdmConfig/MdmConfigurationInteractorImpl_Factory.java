/*
 * Builds MdmConfigurationInteractorImpl for Dagger from four dependencies: SharedPreferences,
 * AccountLocalSource, MdmConfigurationMapper and MdmConfigFakeDataSource. The factory stores only
 * providers. provideInstance resolves all four at each call and passes them to the constructor, so
 * each get() returns a new interactor, while the providers decide how long the dependencies live.
 * newMdmConfigurationInteractorImpl() is the direct path for a caller that already holds the four
 * objects.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.app.auth.account.local.AccountLocalSource;

public final class MdmConfigurationInteractorImpl_Factory implements Factory<MdmConfigurationInteractorImpl> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<AccountLocalSource> accountLocalSourceProvider;

  private final Provider<MdmConfigurationMapper> mapperProvider;

  /**
   * When wired to MdmConfigFakeDataSource_Factory, this provider gives a new fake data source on
   * each call, so interactors built here do not share one.
   */
  private final Provider<MdmConfigFakeDataSource> fakeDataSourceProvider;

  public MdmConfigurationInteractorImpl_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<AccountLocalSource> accountLocalSourceProvider,
      Provider<MdmConfigurationMapper> mapperProvider,
      Provider<MdmConfigFakeDataSource> fakeDataSourceProvider) {
    this.prefsProvider = prefsProvider;
    this.accountLocalSourceProvider = accountLocalSourceProvider;
    this.mapperProvider = mapperProvider;
    this.fakeDataSourceProvider = fakeDataSourceProvider;
  }

  @Override
  public MdmConfigurationInteractorImpl get() {
    return provideInstance(prefsProvider, accountLocalSourceProvider, mapperProvider, fakeDataSourceProvider);
  }

  public static MdmConfigurationInteractorImpl provideInstance(
      Provider<SharedPreferences> prefsProvider,
      Provider<AccountLocalSource> accountLocalSourceProvider,
      Provider<MdmConfigurationMapper> mapperProvider,
      Provider<MdmConfigFakeDataSource> fakeDataSourceProvider) {
    // Providers are resolved left to right in the constructor's parameter order. If one throws,
    // construction stops before the interactor exists and later providers are not queried.
    return new MdmConfigurationInteractorImpl(prefsProvider.get(), accountLocalSourceProvider.get(), mapperProvider.get(), fakeDataSourceProvider.get());
  }

  public static MdmConfigurationInteractorImpl_Factory create(
      Provider<SharedPreferences> prefsProvider,
      Provider<AccountLocalSource> accountLocalSourceProvider,
      Provider<MdmConfigurationMapper> mapperProvider,
      Provider<MdmConfigFakeDataSource> fakeDataSourceProvider) {
    return new MdmConfigurationInteractorImpl_Factory(prefsProvider, accountLocalSourceProvider, mapperProvider, fakeDataSourceProvider);
  }

  public static MdmConfigurationInteractorImpl newMdmConfigurationInteractorImpl(
      SharedPreferences prefs, AccountLocalSource accountLocalSource,
      MdmConfigurationMapper mapper, MdmConfigFakeDataSource fakeDataSource) {
    return new MdmConfigurationInteractorImpl(prefs, accountLocalSource, mapper, fakeDataSource);
  }
}
