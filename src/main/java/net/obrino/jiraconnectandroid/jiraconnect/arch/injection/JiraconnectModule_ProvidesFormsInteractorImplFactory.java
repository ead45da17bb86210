/*
 * Dagger factory whose bound type is MediaRepository, whatever the FormsInteractorImpl in its name
 * suggests. get() resolves a MediaRepositoryImpl from its Provider and passes it to the module's
 * providesFormsInteractorImpl. The static methods run that path without an instance, and no result
 * is kept between calls.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.media.MediaRepository;
import net.obrino.jiraconnectandroid.media.MediaRepositoryImpl;

/**
 * Binds MediaRepositoryImpl as the MediaRepository.
 */
public final class JiraconnectModule_ProvidesFormsInteractorImplFactory implements Factory<MediaRepository> {
  private final JiraconnectModule module;

  /**
   * Resolved once on each get(), just before the module method is called.
   */
  private final Provider<MediaRepositoryImpl> mediaRepositoryImplProvider;

  public JiraconnectModule_ProvidesFormsInteractorImplFactory(JiraconnectModule module, Provider<MediaRepositoryImpl> mediaRepositoryImplProvider) {
    this.module = module;
    this.mediaRepositoryImplProvider = mediaRepositoryImplProvider;
  }

  @Override
  public MediaRepository get() {
    return provideInstance(module, mediaRepositoryImplProvider);
  }

  public static MediaRepository provideInstance(JiraconnectModule module, Provider<MediaRepositoryImpl> mediaRepositoryImplProvider) {
    return proxyProvidesFormsInteractorImpl(module, mediaRepositoryImplProvider.get());
  }

  public static JiraconnectModule_ProvidesFormsInteractorImplFactory create(JiraconnectModule module, Provider<MediaRepositoryImpl> mediaRepositoryImplProvider) {
    return new JiraconnectModule_ProvidesFormsInteractorImplFactory(module, mediaRepositoryImplProvider);
  }

  /**
   * Takes the impl and returns it typed as MediaRepository; a null result is turned into a
   * NullPointerException with the message below.
   */
  public static MediaRepository proxyProvidesFormsInteractorImpl(JiraconnectModule instance, MediaRepositoryImpl mediaRepositoryImpl) {
    return Preconditions.checkNotNull(
        instance.providesFormsInteractorImpl(mediaRepositoryImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
