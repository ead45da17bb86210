/*
 * Creates ParagraphNodeRenderer objects wired with an InlineNodesSpanderers dependency. Only the
 * Provider is kept. get() calls it through provideInstance() each time, so every renderer receives
 * the value that provider returns at that call.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel;

import com.fenbenia.adfkit.adfUI.renderer.node.InlineNodesSpanderers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParagraphNodeRenderer_Factory implements Factory<ParagraphNodeRenderer> {
  private final Provider<InlineNodesSpanderers> spanderersProvider;

  public ParagraphNodeRenderer_Factory(Provider<InlineNodesSpanderers> spanderersProvider) {
    this.spanderersProvider = spanderersProvider;
  }

  @Override
  public ParagraphNodeRenderer get() {
    return provideInstance(spanderersProvider);
  }

  public static ParagraphNodeRenderer provideInstance(
      Provider<InlineNodesSpanderers> spanderersProvider) {
    // Resolves the spanderers once per renderer; the factory never caches the result.
    return new ParagraphNodeRenderer(spanderersProvider.get());
  }

  public static ParagraphNodeRenderer_Factory create(
      Provider<InlineNodesSpanderers> spanderersProvider) {
    return new ParagraphNodeRenderer_Factory(spanderersProvider);
  }

  /**
   * Direct constructor for callers that already hold the spanderers.
   */
  public static ParagraphNodeRenderer newParagraphNodeRenderer(InlineNodesSpanderers spanderers) {
    return new ParagraphNodeRenderer(spanderers);
  }
}
