/*
 * Supplies AdfUiInteractor objects to a Dagger graph. The factory keeps a Provider of
 * NodeRenderersWrapper, and each get() asks that provider for a wrapper and hands it to a new
 * interactor. create() builds the factory from a provider, and newAdfUiInteractor takes a wrapper
 * that is already built.
 */
package com.fenbenia.adfkit.adfUI;

import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderersWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdfUiInteractor_Factory implements Factory<AdfUiInteractor> {
  private final Provider<NodeRenderersWrapper> nodeRenderersProvider;

  public AdfUiInteractor_Factory(Provider<NodeRenderersWrapper> nodeRenderersProvider) {
    this.nodeRenderersProvider = nodeRenderersProvider;
  }

  @Override
  public AdfUiInteractor get() {
    return provideInstance(nodeRenderersProvider);
  }

  public static AdfUiInteractor provideInstance(
      Provider<NodeRenderersWrapper> nodeRenderersProvider) {
    // The provider is asked once per call, so whether interactors share one wrapper depends on
    // that provider.
    return new AdfUiInteractor(nodeRenderersProvider.get());
  }

  public static AdfUiInteractor_Factory create(
      Provider<NodeRenderersWrapper> nodeRenderersProvider) {
    return new AdfUiInteractor_Factory(nodeRenderersProvider);
  }

  public static AdfUiInteractor newAdfUiInteractor(NodeRenderersWrapper nodeRenderers) {
    return new AdfUiInteractor(nodeRenderers);
  }
}
