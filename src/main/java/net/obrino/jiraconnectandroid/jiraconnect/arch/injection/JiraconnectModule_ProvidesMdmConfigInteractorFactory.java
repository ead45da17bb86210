/*
 * Dagger factory for MdmConfigurationInteractor: get() resolves a MdmConfigurationInteractorImpl
 * from its Provider and hands it to the module's providesMdmConfigInteractor. The static
 * provideInstance and proxy methods run the same path without a factory object, and create()
 * builds the factory from a module and a Provider. No instance is kept here, so each get()
 * resolves the Provider and calls the module again.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.mdmConfig.MdmConfigurationInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig.MdmConfigurationInteractorImpl;

/**
 * Binds MdmConfigurationInteractorImpl under its interface.
 */
public final class JiraconnectModule_ProvidesMdmConfigInteractorFactory implements Factory<MdmConfigurationInteractor> {
  private final JiraconnectModule module;

  /**
   * Asked for a value once on every get(); whether the impl is shared between calls depends on how
   * the graph scopes it.
   */
  private final Provider<MdmConfigurationInteractorImpl> mdmConfigurationInteractorProvider;

  public JiraconnectModule_ProvidesMdmConfigInteractorFactory(JiraconnectModule module, Provider<MdmConfigurationInteractorImpl> mdmConfigurationInteractorProvider) {
    this.module = module;
    this.mdmConfigurationInteractorProvider = mdmConfigurationInteractorProvider;
  }

  @Override
  public MdmConfigurationInteractor get() {
    return provideInstance(module, mdmConfigurationInteractorProvider);
  }

  public static MdmConfigurationInteractor provideInstance(JiraconnectModule module, Provider<MdmConfigurationInteractorImpl> mdmConfigurationInteractorProvider) {
    return proxyProvidesMdmConfigInteractor(module, mdmConfigurationInteractorProvider.get());
  }

  public static JiraconnectModule_ProvidesMdmConfigInteractorFactory create(JiraconnectModule module, Provider<MdmConfigurationInteractorImpl> mdmConfigurationInteractorProvider) {
    return new JiraconnectModule_ProvidesMdmConfigInteractorFactory(module, mdmConfigurationInteractorProvider);
  }

  /**
   * Passes the impl to the module and turns a null result into a NullPointerException with the
   * message below instead of returning it.
   */
  public static MdmConfigurationInteractor proxyProvidesMdmConfigInteractor(JiraconnectModule instance, MdmConfigurationInteractorImpl mdmConfigurationInteractor) {
    return Preconditions.checkNotNull(
        instance.providesMdmConfigInteractor(mdmConfigurationInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
