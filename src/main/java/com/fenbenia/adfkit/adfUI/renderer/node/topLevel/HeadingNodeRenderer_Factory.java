/*
 * Creates HeadingNodeRenderer objects wired with an InlineNodesSpanderers dependency. The factory
 * keeps only a Provider and calls it inside each get(), so the dependency is looked up per
 * renderer rather than once when the factory is built.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel;

import com.fenbenia.adfkit.adfUI.renderer.node.InlineNodesSpanderers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadingNodeRenderer_Factory implements Factory<HeadingNodeRenderer> {
  private final Provider<InlineNodesSpanderers> spanderersProvider;

  public HeadingNodeRenderer_Factory(Provider<InlineNodesSpanderers> spanderersProvider) {
    this.spanderersProvider = spanderersProvider;
  }

  @Override
  public HeadingNodeRenderer get() {
    return provideInstance(spanderersProvider);
  }

  public static HeadingNodeRenderer provideInstance(
      Provider<InlineNodesSpanderers> spanderersProvider) {
    return new HeadingNodeRenderer(spanderersProvider.get());
  }

  public static HeadingNodeRenderer_Factory create(
      Provider<InlineNodesSpanderers> spanderersProvider) {
    return new HeadingNodeRenderer_Factory(spanderersProvider);
  }

  /**
   * Takes an already resolved InlineNodesSpanderers, for callers outside the Provider flow.
   */
  public static HeadingNodeRenderer newHeadingNodeRenderer(InlineNodesSpanderers spanderers) {
    return new HeadingNodeRenderer(spanderers);
  }
}
