/*
 * Builds ExtensionNodeRenderer objects that depend on a MediaRepository and a
 * ProformaPickersContainer. The factory stores a Provider for each dependency. On every get(), it
 * asks both providers for a value and passes the results to the renderer constructor in that
 * order. Whether renderers share these dependencies depends on how the providers are bound, not on
 * this class.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel;

import com.fenbenia.adfkit.proforma.ProformaPickersContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.media.MediaRepository;

public final class ExtensionNodeRenderer_Factory implements Factory<ExtensionNodeRenderer> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<ProformaPickersContainer> proformaPickersContainerProvider;

  public ExtensionNodeRenderer_Factory(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ProformaPickersContainer> proformaPickersContainerProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.proformaPickersContainerProvider = proformaPickersContainerProvider;
  }

  @Override
  public ExtensionNodeRenderer get() {
    return provideInstance(mediaRepositoryProvider, proformaPickersContainerProvider);
  }

  public static ExtensionNodeRenderer provideInstance(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ProformaPickersContainer> proformaPickersContainerProvider) {
    // Providers are queried in constructor-argument order: the media repository first, then the
    // pickers container.
    return new ExtensionNodeRenderer(
        mediaRepositoryProvider.get(), proformaPickersContainerProvider.get());
  }

  public static ExtensionNodeRenderer_Factory create(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ProformaPickersContainer> proformaPickersContainerProvider) {
    return new ExtensionNodeRenderer_Factory(
        mediaRepositoryProvider, proformaPickersContainerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static ExtensionNodeRenderer newExtensionNodeRenderer(
      MediaRepository mediaRepository, ProformaPickersContainer proformaPickersContainer) {
    return new ExtensionNodeRenderer(mediaRepository, proformaPickersContainer);
  }
}
