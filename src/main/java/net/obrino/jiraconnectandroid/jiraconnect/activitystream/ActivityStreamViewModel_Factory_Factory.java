/*
 * Supplies ActivityStreamViewModel.Factory objects to Dagger. It stores providers for the activity
 * stream repository and the resource manager. Each get resolves both, repository first, and builds
 * a new Factory from them. newFactory builds one from values already in hand, and create wraps
 * providers without resolving them.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.activity.ActivityStreamRepository;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

public final class ActivityStreamViewModel_Factory_Factory
    implements Factory<ActivityStreamViewModel.Factory> {
  /**
   * Read only when get runs, so the repository is resolved once per Factory built.
   */
  private final Provider<ActivityStreamRepository> repositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public ActivityStreamViewModel_Factory_Factory(
      Provider<ActivityStreamRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ActivityStreamViewModel.Factory get() {
    return provideInstance(repositoryProvider, resourceManagerProvider);
  }

  public static ActivityStreamViewModel.Factory provideInstance(
      Provider<ActivityStreamRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    // A new Factory is made on every call; any sharing of the repository or resource manager
    // depends on the providers' scopes.
    return new ActivityStreamViewModel.Factory(
        repositoryProvider.get(),
        resourceManagerProvider.get()
    );
  }

  public static ActivityStreamViewModel_Factory_Factory create(
      Provider<ActivityStreamRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new ActivityStreamViewModel_Factory_Factory(repositoryProvider, resourceManagerProvider);
  }

  public static ActivityStreamViewModel.Factory newFactory(
      ActivityStreamRepository repository,
      ResourceManager resourceManager) {
    return new ActivityStreamViewModel.Factory(repository,
        resourceManager
    );
  }
}
