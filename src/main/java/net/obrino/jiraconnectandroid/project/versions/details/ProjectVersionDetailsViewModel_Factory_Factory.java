/*
 * Builds ProjectVersionDetailsViewModel.Factory instances for Dagger from three providers: a
 * project-versions repository, a resource manager and a URL path decoder. create only stores the
 * providers, and nothing is resolved until get() runs. get() delegates to the static
 * provideInstance, which calls each provider's get() once and passes the results to the Factory
 * constructor. newFactory builds the same object from values the caller has already resolved.
 */
package net.obrino.jiraconnectandroid.project.versions.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.project.versions.ProjectVersionsRepository;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder;

public final class ProjectVersionDetailsViewModel_Factory_Factory implements Factory<ProjectVersionDetailsViewModel.Factory> {
  private final Provider<ProjectVersionsRepository> versionsRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UrlPathDecoder> urlPathDecoderProvider;

  public ProjectVersionDetailsViewModel_Factory_Factory(
      Provider<ProjectVersionsRepository> versionsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UrlPathDecoder> urlPathDecoderProvider) {
    this.versionsRepositoryProvider = versionsRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.urlPathDecoderProvider = urlPathDecoderProvider;
  }

  @Override
  public ProjectVersionDetailsViewModel.Factory get() {
    // No caching happens here, so each call yields a new Factory built from whatever the providers
    // return at that moment.
    return provideInstance(versionsRepositoryProvider, resourceManagerProvider, urlPathDecoderProvider);
  }

  public static ProjectVersionDetailsViewModel.Factory provideInstance(
      Provider<ProjectVersionsRepository> versionsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UrlPathDecoder> urlPathDecoderProvider) {
    // Arguments are passed in the constructor's order: repository, resource manager, decoder;
    // reordering the providers here would mismatch the types.
    return new ProjectVersionDetailsViewModel.Factory(versionsRepositoryProvider.get(), resourceManagerProvider.get(), urlPathDecoderProvider.get());
  }

  public static ProjectVersionDetailsViewModel_Factory_Factory create(
      Provider<ProjectVersionsRepository> versionsRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UrlPathDecoder> urlPathDecoderProvider) {
    return new ProjectVersionDetailsViewModel_Factory_Factory(versionsRepositoryProvider, resourceManagerProvider, urlPathDecoderProvider);
  }

  /**
   * Used when the dependencies are already in hand, bypassing the providers entirely.
   */
  public static ProjectVersionDetailsViewModel.Factory newFactory(
      ProjectVersionsRepository versionsRepository, ResourceManager resourceManager,
      UrlPathDecoder urlPathDecoder) {
    return new ProjectVersionDetailsViewModel.Factory(versionsRepository, resourceManager, urlPathDecoder);
  }
}
