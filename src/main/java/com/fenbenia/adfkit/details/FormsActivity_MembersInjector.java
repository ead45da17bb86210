/*
 * Fills three fields of a FormsActivity from providers kept since construction. create wraps the
 * providers in an injector. injectMembers then asks each provider once, in a fixed order: view
 * model factory, adf UI interactor, media repository. It hands each value to a public static
 * setter that writes the matching field directly, so one field can also be set on its own without
 * any providers.
 */
package com.fenbenia.adfkit.details;

import com.fenbenia.adfkit.adfUI.AdfUiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.media.MediaRepository;

public final class FormsActivity_MembersInjector implements MembersInjector<FormsActivity> {
  private final Provider<FormsViewModel.Factory> viewModelFactoryProvider;

  private final Provider<AdfUiInteractor> adfUiInteractorProvider;

  private final Provider<MediaRepository> mediaProvider;

  public FormsActivity_MembersInjector(Provider<FormsViewModel.Factory> viewModelFactoryProvider,
      Provider<AdfUiInteractor> adfUiInteractorProvider, Provider<MediaRepository> mediaProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adfUiInteractorProvider = adfUiInteractorProvider;
    this.mediaProvider = mediaProvider;
  }

  public static MembersInjector<FormsActivity> create(
      Provider<FormsViewModel.Factory> viewModelFactoryProvider,
      Provider<AdfUiInteractor> adfUiInteractorProvider, Provider<MediaRepository> mediaProvider) {
    return new FormsActivity_MembersInjector(viewModelFactoryProvider, adfUiInteractorProvider, mediaProvider);
  }

  @Override
  public void injectMembers(FormsActivity instance) {
    // Every call to injectMembers asks all three providers again, so calling it twice on one
    // activity overwrites the fields with whatever the providers return then. The setters write
    // the fields directly, which needs them to be non-private and reachable from this package.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdfUiInteractor(instance, adfUiInteractorProvider.get());
    injectMedia(instance, mediaProvider.get());
  }

  public static void injectViewModelFactory(FormsActivity instance,
      FormsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdfUiInteractor(FormsActivity instance,
      AdfUiInteractor adfUiInteractor) {
    instance.adfUiInteractor = adfUiInteractor;
  }

  public static void injectMedia(FormsActivity instance, MediaRepository media) {
    instance.media = media;
  }
}
