/*
 * Supplies HomeJiraconnectOuterNavigationProvider with a MdmConfigurationInteractor. get()
 * forwards to provideInstance, which asks the provider for the interactor at that moment and
 * constructs the navigation provider. create wraps a provider in a new factory, and
 * newHomeJiraconnectOuterNavigationProvider accepts an interactor directly.
 */
package net.obrino.jiraconnectandroid.app.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.mdmConfig.MdmConfigurationInteractor;

/**
 * Builds the outer navigation provider with the MDM configuration it reads the support e-mail from.
 */
public final class HomeJiraconnectOuterNavigationProvider_Factory implements Factory<HomeJiraconnectOuterNavigationProvider> {
  private final Provider<MdmConfigurationInteractor> mdmConfigurationInteractorProvider;

  /**
   * Keeps the provider without calling it, so the interactor is resolved on each get() rather than
   * when the factory is built.
   */
  public HomeJiraconnectOuterNavigationProvider_Factory(Provider<MdmConfigurationInteractor> mdmConfigurationInteractorProvider) {
    this.mdmConfigurationInteractorProvider = mdmConfigurationInteractorProvider;
  }

  @Override
  public HomeJiraconnectOuterNavigationProvider get() {
    return provideInstance(mdmConfigurationInteractorProvider);
  }

  public static HomeJiraconnectOuterNavigationProvider provideInstance(Provider<MdmConfigurationInteractor> mdmConfigurationInteractorProvider) {
    // A new navigation provider is built on every call; the factory keeps no earlier result.
    return new HomeJiraconnectOuterNavigationProvider(mdmConfigurationInteractorProvider.get());
  }

  public static HomeJiraconnectOuterNavigationProvider_Factory create(Provider<MdmConfigurationInteractor> mdmConfigurationInteractorProvider) {
    return new HomeJiraconnectOuterNavigationProvider_Factory(mdmConfigurationInteractorProvider);
  }

  public static HomeJiraconnectOuterNavigationProvider newHomeJiraconnectOuterNavigationProvider(MdmConfigurationInteractor mdmConfigurationInteractor) {
    return new HomeJiraconnectOuterNavigationProvider(mdmConfigurationInteractor);
  }
}
