/*
 * Hands Dagger a JiraInstanceInfoRepository by passing a JiraInstanceInfoRepositoryImpl from its
 * provider to JiraconnectModule.providesServerInfoRepository. get() goes through provideInstance,
 * which asks the provider for an implementation and hands it to the proxy method. The proxy makes
 * a null return fail with the @Provides message.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.JiraInstanceInfoRepositoryImpl;

/**
 * Holds the module and the implementation provider for the life of the factory, and resolves the
 * implementation only when get() is called.
 */
public final class JiraconnectModule_ProvidesServerInfoRepositoryFactory
    implements Factory<JiraInstanceInfoRepository> {
  private final JiraconnectModule module;

  private final Provider<JiraInstanceInfoRepositoryImpl> implProvider;

  public JiraconnectModule_ProvidesServerInfoRepositoryFactory(JiraconnectModule module,
      Provider<JiraInstanceInfoRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public JiraInstanceInfoRepository get() {
    return provideInstance(module, implProvider);
  }

  /**
   * Static so that code holding only a module and a provider can build the binding without
   * creating a factory object; the provider is asked once per call.
   */
  public static JiraInstanceInfoRepository provideInstance(JiraconnectModule module,
      Provider<JiraInstanceInfoRepositoryImpl> implProvider) {
    return proxyProvidesServerInfoRepository(module, implProvider.get());
  }

  public static JiraconnectModule_ProvidesServerInfoRepositoryFactory create(
      JiraconnectModule module, Provider<JiraInstanceInfoRepositoryImpl> implProvider) {
    return new JiraconnectModule_ProvidesServerInfoRepositoryFactory(module, implProvider);
  }

  /**
   * Calls the module method directly; Preconditions.checkNotNull throws instead of letting a null
   * repository reach the graph.
   */
  public static JiraInstanceInfoRepository proxyProvidesServerInfoRepository(
      JiraconnectModule instance, JiraInstanceInfoRepositoryImpl impl) {
    return Preconditions.checkNotNull(
        instance.providesServerInfoRepository(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
