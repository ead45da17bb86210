/*
 * Builds ShortcutsInteractor objects from five provider-wrapped dependencies: configuration
 * repository, encryption manager, instance info repository, assets repository and resource
 * manager. The constructor and create() only store the providers. Nothing is resolved until get()
 * hands them to provideInstance, which calls each provider's get() and constructs a new
 * interactor. newShortcutsInteractor skips the providers and takes already resolved instances, for
 * callers that hold them directly.
 */
package net.obrino.shortcuts.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository;
import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

public final class ShortcutsInteractor_Factory implements Factory<ShortcutsInteractor> {
  /**
   * The five provider fields are set once in the constructor and never reassigned, so every get()
   * on one factory resolves through the same providers.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ShortcutsEncryptionManager> shortcutsEncryptionManagerProvider;

  private final Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider;

  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<ResourceManager> resourcesProvider;

  public ShortcutsInteractor_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ShortcutsEncryptionManager> shortcutsEncryptionManagerProvider,
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<ResourceManager> resourcesProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.shortcutsEncryptionManagerProvider = shortcutsEncryptionManagerProvider;
    this.jiraInstanceInfoRepositoryProvider = jiraInstanceInfoRepositoryProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ShortcutsInteractor get() {
    // Each call yields a distinct ShortcutsInteractor; whether the dependencies inside it are
    // shared between calls depends on what the providers return.
    return provideInstance(configurationRepositoryProvider, shortcutsEncryptionManagerProvider, jiraInstanceInfoRepositoryProvider, assetsRepositoryProvider, resourcesProvider);
  }

  public static ShortcutsInteractor provideInstance(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ShortcutsEncryptionManager> shortcutsEncryptionManagerProvider,
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<ResourceManager> resourcesProvider) {
    // Providers are resolved left to right here, so if one throws, the interactor is never
    // constructed and any providers to its right are not called.
    return new ShortcutsInteractor(configurationRepositoryProvider.get(), shortcutsEncryptionManagerProvider.get(), jiraInstanceInfoRepositoryProvider.get(), assetsRepositoryProvider.get(), resourcesProvider.get());
  }

  public static ShortcutsInteractor_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ShortcutsEncryptionManager> shortcutsEncryptionManagerProvider,
      Provider<JiraInstanceInfoRepository> jiraInstanceInfoRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<ResourceManager> resourcesProvider) {
    // No provider is called here, so the factory can be built before its dependencies are
    // resolvable.
    return new ShortcutsInteractor_Factory(configurationRepositoryProvider, shortcutsEncryptionManagerProvider, jiraInstanceInfoRepositoryProvider, assetsRepositoryProvider, resourcesProvider);
  }

  public static ShortcutsInteractor newShortcutsInteractor(
      ConfigurationRepository configurationRepository,
      ShortcutsEncryptionManager shortcutsEncryptionManager,
      JiraInstanceInfoRepository jiraInstanceInfoRepository, AssetsRepository assetsRepository,
      ResourceManager resources) {
    // Arguments pass straight to the constructor in the same order as in provideInstance, with no
    // provider lookup.
    return new ShortcutsInteractor(configurationRepository, shortcutsEncryptionManager, jiraInstanceInfoRepository, assetsRepository, resources);
  }
}
