/*
 * Builds the nested FormsViewModel.Factory type from a FormsInteractorImpl and a MediaRepository.
 * get goes through provideInstance, which takes one value from each provider, interactor first,
 * and passes both to the constructor. newFactory does the same from plain values, and create wraps
 * the two providers. FormsActivity_MembersInjector takes a provider of this same type.
 */
package com.fenbenia.adfkit.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.media.MediaRepository;

public final class FormsViewModel_Factory_Factory implements Factory<FormsViewModel.Factory> {
  private final Provider<FormsInteractorImpl> formsInteractorProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  public FormsViewModel_Factory_Factory(Provider<FormsInteractorImpl> formsInteractorProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.formsInteractorProvider = formsInteractorProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public FormsViewModel.Factory get() {
    // A new FormsViewModel.Factory is built on every get. The interactor is requested as the
    // concrete FormsInteractorImpl, so swapping in another implementation means changing this
    // provider type too.
    return provideInstance(formsInteractorProvider, mediaRepositoryProvider);
  }

  public static FormsViewModel.Factory provideInstance(
      Provider<FormsInteractorImpl> formsInteractorProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new FormsViewModel.Factory(formsInteractorProvider.get(), mediaRepositoryProvider.get());
  }

  public static FormsViewModel_Factory_Factory create(
      Provider<FormsInteractorImpl> formsInteractorProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new FormsViewModel_Factory_Factory(formsInteractorProvider, mediaRepositoryProvider);
  }

  public static FormsViewModel.Factory newFactory(FormsInteractorImpl formsInteractor,
      MediaRepository mediaRepository) {
    return new FormsViewModel.Factory(formsInteractor, mediaRepository);
  }
}
