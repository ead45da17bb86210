/*
 * Builds LayoutSectionNodeRenderer objects, each handed a LayoutColumnNodeRenderer. The factory
 * stores a Provider for the column renderer and calls it on every get(). When that provider is
 * LayoutColumnNodeRenderer_Factory, each section renderer receives its own new column renderer.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel;

import com.fenbenia.adfkit.adfUI.renderer.node.child.LayoutColumnNodeRenderer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LayoutSectionNodeRenderer_Factory implements Factory<LayoutSectionNodeRenderer> {
  private final Provider<LayoutColumnNodeRenderer> columnRendererProvider;

  public LayoutSectionNodeRenderer_Factory(
      Provider<LayoutColumnNodeRenderer> columnRendererProvider) {
    this.columnRendererProvider = columnRendererProvider;
  }

  @Override
  public LayoutSectionNodeRenderer get() {
    return provideInstance(columnRendererProvider);
  }

  public static LayoutSectionNodeRenderer provideInstance(
      Provider<LayoutColumnNodeRenderer> columnRendererProvider) {
    // The column renderer is resolved at this point, once for each section renderer built.
    return new LayoutSectionNodeRenderer(columnRendererProvider.get());
  }

  public static LayoutSectionNodeRenderer_Factory create(
      Provider<LayoutColumnNodeRenderer> columnRendererProvider) {
    return new LayoutSectionNodeRenderer_Factory(columnRendererProvider);
  }

  public static LayoutSectionNodeRenderer newLayoutSectionNodeRenderer(
      LayoutColumnNodeRenderer columnRenderer) {
    return new LayoutSectionNodeRenderer(columnRenderer);
  }
}
