/*
 * Builds ChildNodesRenderer objects from two dependencies, a ListItemNodeRenderer and a
 * MediaNodeRenderer, each reached through its own Provider held by the factory. get() passes the
 * stored providers to provideInstance, which resolves both and calls the constructor;
 * newChildNodesRenderer takes renderers that are already resolved.
 */
package com.fenbenia.adfkit.adfUI.renderer.node;

import com.fenbenia.adfkit.adfUI.renderer.node.child.ListItemNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.child.MediaNodeRenderer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildNodesRenderer_Factory implements Factory<ChildNodesRenderer> {
  private final Provider<ListItemNodeRenderer> listItemNodeRendererProvider;

  private final Provider<MediaNodeRenderer> mediaNodeRendererProvider;

  public ChildNodesRenderer_Factory(Provider<ListItemNodeRenderer> listItemNodeRendererProvider,
      Provider<MediaNodeRenderer> mediaNodeRendererProvider) {
    this.listItemNodeRendererProvider = listItemNodeRendererProvider;
    this.mediaNodeRendererProvider = mediaNodeRendererProvider;
  }

  @Override
  public ChildNodesRenderer get() {
    return provideInstance(listItemNodeRendererProvider, mediaNodeRendererProvider);
  }

  public static ChildNodesRenderer provideInstance(
      Provider<ListItemNodeRenderer> listItemNodeRendererProvider,
      Provider<MediaNodeRenderer> mediaNodeRendererProvider) {
    // Arguments are evaluated left to right, so the list-item provider is asked before the media
    // provider; if either throws, no renderer is built.
    return new ChildNodesRenderer(listItemNodeRendererProvider.get(), mediaNodeRendererProvider.get());
  }

  public static ChildNodesRenderer_Factory create(
      Provider<ListItemNodeRenderer> listItemNodeRendererProvider,
      Provider<MediaNodeRenderer> mediaNodeRendererProvider) {
    return new ChildNodesRenderer_Factory(listItemNodeRendererProvider, mediaNodeRendererProvider);
  }

  /**
   * Uses no providers, so the caller decides the lifetime and sharing of the two renderers passed
   * in.
   */
  public static ChildNodesRenderer newChildNodesRenderer(ListItemNodeRenderer listItemNodeRenderer,
      MediaNodeRenderer mediaNodeRenderer) {
    return new ChildNodesRenderer(listItemNodeRenderer, mediaNodeRenderer);
  }
}
