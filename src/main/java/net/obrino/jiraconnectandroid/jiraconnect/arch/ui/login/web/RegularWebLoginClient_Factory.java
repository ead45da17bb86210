/*
 * Supplies RegularWebLoginClient instances for injection from a single CertificateInteractor
 * provider. get() delegates to provideInstance, which resolves the provider and constructs a new
 * client on every call. create wraps a provider in this factory, and newRegularWebLoginClient
 * builds directly from an interactor.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.network.CertificateInteractor;

public final class RegularWebLoginClient_Factory implements Factory<RegularWebLoginClient> {
  private final Provider<CertificateInteractor> certificateInteractorProvider;

  public RegularWebLoginClient_Factory(
      Provider<CertificateInteractor> certificateInteractorProvider) {
    this.certificateInteractorProvider = certificateInteractorProvider;
  }

  @Override
  public RegularWebLoginClient get() {
    return provideInstance(certificateInteractorProvider);
  }

  public static RegularWebLoginClient provideInstance(
      Provider<CertificateInteractor> certificateInteractorProvider) {
    // A new client is built on each call, and this class keeps no instance of its own.
    return new RegularWebLoginClient(certificateInteractorProvider.get());
  }

  public static RegularWebLoginClient_Factory create(
      Provider<CertificateInteractor> certificateInteractorProvider) {
    return new RegularWebLoginClient_Factory(certificateInteractorProvider);
  }

  public static RegularWebLoginClient newRegularWebLoginClient(
      CertificateInteractor certificateInteractor) {
    return new RegularWebLoginClient(certificateInteractor);
  }
}
