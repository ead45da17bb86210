/*
 * Assembles MediaRepositoryImpl objects for Dagger from three dependencies: an attachments remote
 * source, an issue actions interactor and a media uploader typed by its interface. The providers
 * are held unchanged in final fields. get() passes them to provideInstance(), which resolves each
 * one at call time, so the repository and its dependencies are not built until a value is
 * requested.
 */
package net.obrino.jiraconnectandroid.media;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.media.AtlassianMediaUploader;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.media.remote.AttachmentsRemoteSource;

public final class MediaRepositoryImpl_Factory implements Factory<MediaRepositoryImpl> {
  private final Provider<AttachmentsRemoteSource> remoteProvider;

  private final Provider<IssueActionsInteractor> actionsInteractorProvider;

  /**
   * Typed by the AtlassianMediaUploader interface, so whichever binding the graph supplies for
   * that type is injected here rather than a fixed implementation.
   */
  private final Provider<AtlassianMediaUploader> uploaderProvider;

  public MediaRepositoryImpl_Factory(Provider<AttachmentsRemoteSource> remoteProvider,
      Provider<IssueActionsInteractor> actionsInteractorProvider,
      Provider<AtlassianMediaUploader> uploaderProvider) {
    this.remoteProvider = remoteProvider;
    this.actionsInteractorProvider = actionsInteractorProvider;
    this.uploaderProvider = uploaderProvider;
  }

  @Override
  public MediaRepositoryImpl get() {
    return provideInstance(remoteProvider, actionsInteractorProvider, uploaderProvider);
  }

  public static MediaRepositoryImpl provideInstance(
      Provider<AttachmentsRemoteSource> remoteProvider,
      Provider<IssueActionsInteractor> actionsInteractorProvider,
      Provider<AtlassianMediaUploader> uploaderProvider) {
    // Providers are resolved left to right in constructor order, and a new repository is built on
    // every call.
    return new MediaRepositoryImpl(remoteProvider.get(), actionsInteractorProvider.get(), uploaderProvider.get());
  }

  public static MediaRepositoryImpl_Factory create(Provider<AttachmentsRemoteSource> remoteProvider,
      Provider<IssueActionsInteractor> actionsInteractorProvider,
      Provider<AtlassianMediaUploader> uploaderProvider) {
    return new MediaRepositoryImpl_Factory(remoteProvider, actionsInteractorProvider, uploaderProvider);
  }

  public static MediaRepositoryImpl newMediaRepositoryImpl(AttachmentsRemoteSource remote,
      IssueActionsInteractor actionsInteractor, AtlassianMediaUploader uploader) {
    return new MediaRepositoryImpl(remote, actionsInteractor, uploader);
  }
}
