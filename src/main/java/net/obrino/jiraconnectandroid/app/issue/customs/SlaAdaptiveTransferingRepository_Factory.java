/*
 * Builds SlaAdaptiveTransferingRepository for Dagger from an SLAFieldsProvider dependency. The
 * factory stores a Provider rather than the dependency itself, so the SLAFieldsProvider is
 * resolved on every get, at the moment each repository is built.
 */
package net.obrino.jiraconnectandroid.app.issue.customs;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.SLAFieldsProvider;

public final class SlaAdaptiveTransferingRepository_Factory implements Factory<SlaAdaptiveTransferingRepository> {
  private final Provider<SLAFieldsProvider> slaFieldsProvider;

  public SlaAdaptiveTransferingRepository_Factory(Provider<SLAFieldsProvider> slaFieldsProvider) {
    this.slaFieldsProvider = slaFieldsProvider;
  }

  @Override
  public SlaAdaptiveTransferingRepository get() {
    return provideInstance(slaFieldsProvider);
  }

  public static SlaAdaptiveTransferingRepository provideInstance(
      Provider<SLAFieldsProvider> slaFieldsProvider) {
    // Asks the provider once per repository, so whether repositories share one SLAFieldsProvider
    // depends on how that provider is bound.
    return new SlaAdaptiveTransferingRepository(slaFieldsProvider.get());
  }

  public static SlaAdaptiveTransferingRepository_Factory create(
      Provider<SLAFieldsProvider> slaFieldsProvider) {
    // Allocates a new factory on each call, unlike the no-dependency factories, because each one
    // captures its own Provider.
    return new SlaAdaptiveTransferingRepository_Factory(slaFieldsProvider);
  }

  public static SlaAdaptiveTransferingRepository newSlaAdaptiveTransferingRepository(
      SLAFieldsProvider slaFieldsProvider) {
    return new SlaAdaptiveTransferingRepository(slaFieldsProvider);
  }
}
