/*
 * Combines the child-node and top-level-node renderers into one NodeRenderersWrapper, the object
 * AdfUiInteractor_Factory passes to each interactor. Both renderers arrive as Providers held in
 * final fields. get() resolves them through provideInstance on each call, while create() and
 * newNodeRenderersWrapper offer construction through providers or directly from instances.
 */
package com.fenbenia.adfkit.adfUI.renderer.node;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeRenderersWrapper_Factory implements Factory<NodeRenderersWrapper> {
  private final Provider<ChildNodesRenderer> childNodesRendererProvider;

  private final Provider<TopLevelNodesRenderer> topLevelNodesRendererProvider;

  public NodeRenderersWrapper_Factory(Provider<ChildNodesRenderer> childNodesRendererProvider,
      Provider<TopLevelNodesRenderer> topLevelNodesRendererProvider) {
    this.childNodesRendererProvider = childNodesRendererProvider;
    this.topLevelNodesRendererProvider = topLevelNodesRendererProvider;
  }

  @Override
  public NodeRenderersWrapper get() {
    return provideInstance(childNodesRendererProvider, topLevelNodesRendererProvider);
  }

  public static NodeRenderersWrapper provideInstance(
      Provider<ChildNodesRenderer> childNodesRendererProvider,
      Provider<TopLevelNodesRenderer> topLevelNodesRendererProvider) {
    // The child renderer is resolved before the top-level one, and each get() asks both providers
    // again rather than reusing an earlier wrapper.
    return new NodeRenderersWrapper(childNodesRendererProvider.get(), topLevelNodesRendererProvider.get());
  }

  public static NodeRenderersWrapper_Factory create(
      Provider<ChildNodesRenderer> childNodesRendererProvider,
      Provider<TopLevelNodesRenderer> topLevelNodesRendererProvider) {
    return new NodeRenderersWrapper_Factory(childNodesRendererProvider, topLevelNodesRendererProvider);
  }

  public static NodeRenderersWrapper newNodeRenderersWrapper(
      ChildNodesRenderer childNodesRenderer, TopLevelNodesRenderer topLevelNodesRenderer) {
    return new NodeRenderersWrapper(childNodesRenderer, topLevelNodesRenderer);
  }
}
