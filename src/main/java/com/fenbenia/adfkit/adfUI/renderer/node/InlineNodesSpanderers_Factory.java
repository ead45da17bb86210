/*
 * Assembles InlineNodesSpanderers from three inline spanderers, for hard breaks, status nodes and
 * text nodes, each obtained through a Provider stored when the factory is built. Every get()
 * resolves all three providers again and hands the results to a new InlineNodesSpanderers, so how
 * much is shared between calls is up to those providers. newInlineNodesSpanderers takes resolved
 * objects and never touches providers.
 */
package com.fenbenia.adfkit.adfUI.renderer.node;

import com.fenbenia.adfkit.adfUI.renderer.node.inline.HardBreakNodeSpanderer;
import com.fenbenia.adfkit.adfUI.renderer.node.inline.StatusNodeSpanderer;
import com.fenbenia.adfkit.adfUI.renderer.node.inline.TextNodeSpanderer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InlineNodesSpanderers_Factory implements Factory<InlineNodesSpanderers> {
  private final Provider<HardBreakNodeSpanderer> hardBreakNodeSpandererProvider;

  private final Provider<StatusNodeSpanderer> statusNodeSpandererProvider;

  private final Provider<TextNodeSpanderer> textNodeSpandererProvider;

  /**
   * The providers are stored as given and not resolved here, so building the factory creates no
   * spanderers.
   */
  public InlineNodesSpanderers_Factory(Provider<HardBreakNodeSpanderer> hardBreakNodeSpandererProvider, Provider<StatusNodeSpanderer> statusNodeSpandererProvider, Provider<TextNodeSpanderer> textNodeSpandererProvider
  ) {
    this.hardBreakNodeSpandererProvider = hardBreakNodeSpandererProvider;
    this.statusNodeSpandererProvider = statusNodeSpandererProvider;
    this.textNodeSpandererProvider = textNodeSpandererProvider;
  }

  @Override
  public InlineNodesSpanderers get() {
    return provideInstance(hardBreakNodeSpandererProvider, statusNodeSpandererProvider, textNodeSpandererProvider
    );
  }

  public static InlineNodesSpanderers provideInstance(Provider<HardBreakNodeSpanderer> hardBreakNodeSpandererProvider, Provider<StatusNodeSpanderer> statusNodeSpandererProvider, Provider<TextNodeSpanderer> textNodeSpandererProvider
  ) {
    // The three get() calls run left to right, in the constructor's parameter order of hard break,
    // status, then text; if one throws, the later ones are never asked.
    return new InlineNodesSpanderers(hardBreakNodeSpandererProvider.get(), statusNodeSpandererProvider.get(), textNodeSpandererProvider.get()
    );
  }

  public static InlineNodesSpanderers_Factory create(
      Provider<HardBreakNodeSpanderer> hardBreakNodeSpandererProvider,
      Provider<StatusNodeSpanderer> statusNodeSpandererProvider,
      Provider<TextNodeSpanderer> textNodeSpandererProvider) {
    return new InlineNodesSpanderers_Factory(hardBreakNodeSpandererProvider, statusNodeSpandererProvider, textNodeSpandererProvider
    );
  }

  public static InlineNodesSpanderers newInlineNodesSpanderers(
      HardBreakNodeSpanderer hardBreakNodeSpanderer, StatusNodeSpanderer statusNodeSpanderer,
      TextNodeSpanderer textNodeSpanderer) {
    return new InlineNodesSpanderers(hardBreakNodeSpanderer, statusNodeSpanderer, textNodeSpanderer
    );
  }
}
