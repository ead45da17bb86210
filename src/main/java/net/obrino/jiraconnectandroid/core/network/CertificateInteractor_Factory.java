/*
 * Creates a CertificateInteractor from SharedPreferences that it fetches from the provider on each
 * get, so every call yields a new interactor. newCertificateInteractor skips the provider for
 * callers that already hold the preferences.
 */
package net.obrino.jiraconnectandroid.core.network;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificateInteractor_Factory implements Factory<CertificateInteractor> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CertificateInteractor_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CertificateInteractor get() {
    return provideInstance(preferencesProvider);
  }

  public static CertificateInteractor provideInstance(
      Provider<SharedPreferences> preferencesProvider) {
    // There is no null check here, unlike the module factories, because a constructor call cannot
    // return null.
    return new CertificateInteractor(preferencesProvider.get());
  }

  public static CertificateInteractor_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new CertificateInteractor_Factory(preferencesProvider);
  }

  public static CertificateInteractor newCertificateInteractor(SharedPreferences preferences) {
    return new CertificateInteractor(preferences);
  }
}
