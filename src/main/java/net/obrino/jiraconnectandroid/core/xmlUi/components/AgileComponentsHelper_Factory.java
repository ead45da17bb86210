/*
 * Supplies AgileComponentsHelper objects built from an AgileComponentsRepository and an
 * AgileComponentsFactory. The factory holds a provider for each, and every get call resolves both
 * providers and passes the results, repository first, to a new helper, so no helper is reused
 * between calls.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.components;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgileComponentsHelper_Factory implements Factory<AgileComponentsHelper> {
  private final Provider<AgileComponentsRepository> repositoryProvider;

  /**
   * Supplies the AgileComponentsFactory; the matching parameter is called agileFragmentsFactory in
   * newAgileComponentsHelper.
   */
  private final Provider<AgileComponentsFactory> agileFragmentsFactoryProvider;

  public AgileComponentsHelper_Factory(Provider<AgileComponentsRepository> repositoryProvider,
      Provider<AgileComponentsFactory> agileFragmentsFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.agileFragmentsFactoryProvider = agileFragmentsFactoryProvider;
  }

  @Override
  public AgileComponentsHelper get() {
    return provideInstance(repositoryProvider, agileFragmentsFactoryProvider);
  }

  public static AgileComponentsHelper provideInstance(
      Provider<AgileComponentsRepository> repositoryProvider,
      Provider<AgileComponentsFactory> agileFragmentsFactoryProvider) {
    return new AgileComponentsHelper(repositoryProvider.get(), agileFragmentsFactoryProvider.get());
  }

  public static AgileComponentsHelper_Factory create(
      Provider<AgileComponentsRepository> repositoryProvider,
      Provider<AgileComponentsFactory> agileFragmentsFactoryProvider) {
    return new AgileComponentsHelper_Factory(repositoryProvider, agileFragmentsFactoryProvider);
  }

  /**
   * Builds the helper from dependencies that are already resolved, bypassing the providers.
   */
  public static AgileComponentsHelper newAgileComponentsHelper(
      AgileComponentsRepository repository, AgileComponentsFactory agileFragmentsFactory) {
    return new AgileComponentsHelper(repository, agileFragmentsFactory);
  }
}
