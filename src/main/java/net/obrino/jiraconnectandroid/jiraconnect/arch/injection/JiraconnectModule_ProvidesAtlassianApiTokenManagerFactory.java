/*
 * Dagger factory for the AtlassianApiTokenManager binding. get() goes through the static
 * provideInstance, which resolves the impl from its Provider and passes it to the module's
 * providesAtlassianApiTokenManager through the proxy. The static methods let the same path be
 * called without a factory object, and create() is a static way to construct the factory. This
 * class keeps no instance, so each get() resolves the Provider and calls the module method again.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.AtlassianApiTokenManager;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.AtlassianApiTokenManagerImpl;

/**
 * Binds AtlassianApiTokenManagerImpl under its interface.
 */
public final class JiraconnectModule_ProvidesAtlassianApiTokenManagerFactory implements Factory<AtlassianApiTokenManager> {
  private final JiraconnectModule module;

  /**
   * Resolved once on every get(); whether it returns the same impl each time depends on how the
   * graph scopes that binding.
   */
  private final Provider<AtlassianApiTokenManagerImpl> atlassianApiTokenManagerImplProvider;

  public JiraconnectModule_ProvidesAtlassianApiTokenManagerFactory(JiraconnectModule module, Provider<AtlassianApiTokenManagerImpl> atlassianApiTokenManagerImplProvider) {
    this.module = module;
    this.atlassianApiTokenManagerImplProvider = atlassianApiTokenManagerImplProvider;
  }

  @Override
  public AtlassianApiTokenManager get() {
    return provideInstance(module, atlassianApiTokenManagerImplProvider);
  }

  public static AtlassianApiTokenManager provideInstance(JiraconnectModule module, Provider<AtlassianApiTokenManagerImpl> atlassianApiTokenManagerImplProvider) {
    return proxyProvidesAtlassianApiTokenManager(module, atlassianApiTokenManagerImplProvider.get());
  }

  public static JiraconnectModule_ProvidesAtlassianApiTokenManagerFactory create(JiraconnectModule module, Provider<AtlassianApiTokenManagerImpl> atlassianApiTokenManagerImplProvider) {
    return new JiraconnectModule_ProvidesAtlassianApiTokenManagerFactory(module, atlassianApiTokenManagerImplProvider);
  }

  /**
   * checkNotNull turns a null from the module method into a NullPointerException with the message
   * below, so get() never returns null.
   */
  public static AtlassianApiTokenManager proxyProvidesAtlassianApiTokenManager(JiraconnectModule instance, AtlassianApiTokenManagerImpl atlassianApiTokenManagerImpl) {
    return Preconditions.checkNotNull(
        instance.providesAtlassianApiTokenManager(atlassianApiTokenManagerImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
