/*
 * Dagger factory for CertificateInteractor: get() reads SharedPreferences from its Provider and
 * passes them to the module's providesCertificateInteractor. This class stores no result, so every
 * get() resolves the preferences again and calls the module method again. The static
 * provideInstance and proxy methods follow the same path without a factory object.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.network.CertificateInteractor;

/**
 * Builds a CertificateInteractor over the shared preferences on every get().
 */
public final class JiraconnectModule_ProvidesCertificateInteractorFactory implements Factory<CertificateInteractor> {
  private final JiraconnectModule module;

  /**
   * Resolved on every get(), just before the module method is called.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public JiraconnectModule_ProvidesCertificateInteractorFactory(JiraconnectModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CertificateInteractor get() {
    return provideInstance(module, sharedPreferencesProvider);
  }

  public static CertificateInteractor provideInstance(JiraconnectModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return proxyProvidesCertificateInteractor(module, sharedPreferencesProvider.get());
  }

  public static JiraconnectModule_ProvidesCertificateInteractorFactory create(JiraconnectModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new JiraconnectModule_ProvidesCertificateInteractorFactory(module, sharedPreferencesProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException with the message below, so
   * callers never see null.
   */
  public static CertificateInteractor proxyProvidesCertificateInteractor(JiraconnectModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        instance.providesCertificateInteractor(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
