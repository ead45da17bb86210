/*
 * Builds the TopLevelNodesRenderer from thirteen renderers, from blockquote and list renderers
 * through code blocks, headings, layout sections, panels and tables, plus the root renderer. The
 * factory stores one Provider per renderer. get() passes all of them to provideInstance, which
 * resolves each one and calls the constructor positionally. create() wraps a set of providers for
 * the dependency graph, and newTopLevelNodesRenderer builds the renderer from instances already in
 * hand. The same thirteen-item order runs through every signature here and has to stay aligned
 * with the TopLevelNodesRenderer constructor.
 */
package com.fenbenia.adfkit.adfUI.renderer.node;

import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.BlockquoteNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.BulletListNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.CodeBlockNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.ExtensionNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.HeadingNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.LayoutSectionNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.MediaSingleNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.OrderedListNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.PanelNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.ParagraphNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.RootNodeRendererImpl;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.RuleNodeRenderer;
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.TableNodeRenderer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopLevelNodesRenderer_Factory implements Factory<TopLevelNodesRenderer> {
  /**
   * Each of the thirteen final fields holds a provider that stays unresolved until get(). None is
   * read anywhere else, so their only job is to feed provideInstance.
   */
  private final Provider<BlockquoteNodeRenderer> blockquoteNodeRendererProvider;

  private final Provider<BulletListNodeRenderer> bulletListNodeRendererProvider;

  private final Provider<CodeBlockNodeRenderer> codeBlockNodeRendererProvider;

  private final Provider<ExtensionNodeRenderer> extensionNodeRendererProvider;

  private final Provider<HeadingNodeRenderer> headingNodeRendererProvider;

  private final Provider<LayoutSectionNodeRenderer> layoutSectionNodeRendererProvider;

  private final Provider<MediaSingleNodeRenderer> mediaSingleNodeRendererProvider;

  private final Provider<OrderedListNodeRenderer> orderedListNodeRendererProvider;

  private final Provider<ParagraphNodeRenderer> paragraphNodeRendererProvider;

  /**
   * Typed to the concrete RootNodeRendererImpl rather than an interface, so the graph must be able
   * to produce that class itself.
   */
  private final Provider<RootNodeRendererImpl> rootNodeRendererProvider;

  private final Provider<RuleNodeRenderer> ruleNodeRendererProvider;

  /**
   * The panel provider sits after the rule provider, outside the otherwise alphabetical order.
   * Field order has no effect, but the argument order in the calls below must match the
   * TopLevelNodesRenderer constructor.
   */
  private final Provider<PanelNodeRenderer> panelNodeRendererProvider;

  private final Provider<TableNodeRenderer> tableNodeRendererProvider;

  /**
   * Only stores the providers; no renderer is created until get() is called, so building the
   * factory is cheap even with thirteen dependencies.
   */
  public TopLevelNodesRenderer_Factory(Provider<BlockquoteNodeRenderer> blockquoteNodeRendererProvider, Provider<BulletListNodeRenderer> bulletListNodeRendererProvider, Provider<CodeBlockNodeRenderer> codeBlockNodeRendererProvider, Provider<ExtensionNodeRenderer> extensionNodeRendererProvider, Provider<HeadingNodeRenderer> headingNodeRendererProvider, Provider<LayoutSectionNodeRenderer> layoutSectionNodeRendererProvider, Provider<MediaSingleNodeRenderer> mediaSingleNodeRendererProvider, Provider<OrderedListNodeRenderer> orderedListNodeRendererProvider, Provider<ParagraphNodeRenderer> paragraphNodeRendererProvider, Provider<RootNodeRendererImpl> rootNodeRendererProvider, Provider<RuleNodeRenderer> ruleNodeRendererProvider, Provider<PanelNodeRenderer> panelNodeRendererProvider, Provider<TableNodeRenderer> tableNodeRendererProvider
  ) {
    this.blockquoteNodeRendererProvider = blockquoteNodeRendererProvider;
    this.bulletListNodeRendererProvider = bulletListNodeRendererProvider;
    this.codeBlockNodeRendererProvider = codeBlockNodeRendererProvider;
    this.extensionNodeRendererProvider = extensionNodeRendererProvider;
    this.headingNodeRendererProvider = headingNodeRendererProvider;
    this.layoutSectionNodeRendererProvider = layoutSectionNodeRendererProvider;
    this.mediaSingleNodeRendererProvider = mediaSingleNodeRendererProvider;
    this.orderedListNodeRendererProvider = orderedListNodeRendererProvider;
    this.paragraphNodeRendererProvider = paragraphNodeRendererProvider;
    this.rootNodeRendererProvider = rootNodeRendererProvider;
    this.ruleNodeRendererProvider = ruleNodeRendererProvider;
    this.panelNodeRendererProvider = panelNodeRendererProvider;
    this.tableNodeRendererProvider = tableNodeRendererProvider;
  }

  /**
   * Delegates to the static provideInstance, so the code that builds from providers is shared with
   * callers that hold providers but no factory.
   */
  @Override
  public TopLevelNodesRenderer get() {
    return provideInstance(blockquoteNodeRendererProvider, bulletListNodeRendererProvider, codeBlockNodeRendererProvider, extensionNodeRendererProvider, headingNodeRendererProvider, layoutSectionNodeRendererProvider, mediaSingleNodeRendererProvider, orderedListNodeRendererProvider, paragraphNodeRendererProvider, rootNodeRendererProvider, ruleNodeRendererProvider, panelNodeRendererProvider, tableNodeRendererProvider
    );
  }

  /**
   * Static, so it can be called with any set of providers, not only those stored in a factory.
   * Each call yields a new TopLevelNodesRenderer, while the renderers inside it are whatever the
   * providers return.
   */
  public static TopLevelNodesRenderer provideInstance(
      Provider<BlockquoteNodeRenderer> blockquoteNodeRendererProvider,
      Provider<BulletListNodeRenderer> bulletListNodeRendererProvider,
      Provider<CodeBlockNodeRenderer> codeBlockNodeRendererProvider,
      Provider<ExtensionNodeRenderer> extensionNodeRendererProvider,
      Provider<HeadingNodeRenderer> headingNodeRendererProvider,
      Provider<LayoutSectionNodeRenderer> layoutSectionNodeRendererProvider,
      Provider<MediaSingleNodeRenderer> mediaSingleNodeRendererProvider,
      Provider<OrderedListNodeRenderer> orderedListNodeRendererProvider,
      Provider<ParagraphNodeRenderer> paragraphNodeRendererProvider,
      Provider<RootNodeRendererImpl> rootNodeRendererProvider,
      Provider<RuleNodeRenderer> ruleNodeRendererProvider,
      Provider<PanelNodeRenderer> panelNodeRendererProvider,
      Provider<TableNodeRenderer> tableNodeRendererProvider) {
    // Java evaluates these thirteen get() calls left to right, so blockquote is resolved first and
    // table last. If any provider throws, the providers after it are never asked and no
    // TopLevelNodesRenderer is built. Because each parameter type is distinct, swapping two
    // arguments fails to compile rather than silently sending a renderer to the wrong slot.
    return new TopLevelNodesRenderer(blockquoteNodeRendererProvider.get(), bulletListNodeRendererProvider.get(), codeBlockNodeRendererProvider.get(), extensionNodeRendererProvider.get(), headingNodeRendererProvider.get(), layoutSectionNodeRendererProvider.get(), mediaSingleNodeRendererProvider.get(), orderedListNodeRendererProvider.get(), paragraphNodeRendererProvider.get(), rootNodeRendererProvider.get(), ruleNodeRendererProvider.get(), panelNodeRendererProvider.get(), tableNodeRendererProvider.get()
    );
  }

  /**
   * Returns a new factory on every call, unlike the shared instance used for MarkSpandererFactory,
   * because this factory holds the providers passed in.
   */
  public static TopLevelNodesRenderer_Factory create(
      Provider<BlockquoteNodeRenderer> blockquoteNodeRendererProvider,
      Provider<BulletListNodeRenderer> bulletListNodeRendererProvider,
      Provider<CodeBlockNodeRenderer> codeBlockNodeRendererProvider,
      Provider<ExtensionNodeRenderer> extensionNodeRendererProvider,
      Provider<HeadingNodeRenderer> headingNodeRendererProvider,
      Provider<LayoutSectionNodeRenderer> layoutSectionNodeRendererProvider,
      Provider<MediaSingleNodeRenderer> mediaSingleNodeRendererProvider,
      Provider<OrderedListNodeRenderer> orderedListNodeRendererProvider,
      Provider<ParagraphNodeRenderer> paragraphNodeRendererProvider,
      Provider<RootNodeRendererImpl> rootNodeRendererProvider,
      Provider<RuleNodeRenderer> ruleNodeRendererProvider,
      Provider<PanelNodeRenderer> panelNodeRendererProvider,
      Provider<TableNodeRenderer> tableNodeRendererProvider) {
    return new TopLevelNodesRenderer_Factory(blockquoteNodeRendererProvider, bulletListNodeRendererProvider, codeBlockNodeRendererProvider, extensionNodeRendererProvider, headingNodeRendererProvider, layoutSectionNodeRendererProvider, mediaSingleNodeRendererProvider, orderedListNodeRendererProvider, paragraphNodeRendererProvider, rootNodeRendererProvider, ruleNodeRendererProvider, panelNodeRendererProvider, tableNodeRendererProvider
    );
  }

  /**
   * Takes thirteen renderers that are already built, so nothing is resolved lazily and the caller
   * decides which instances are shared with other objects.
   */
  public static TopLevelNodesRenderer newTopLevelNodesRenderer(
      BlockquoteNodeRenderer blockquoteNodeRenderer,
      BulletListNodeRenderer bulletListNodeRenderer,
      CodeBlockNodeRenderer codeBlockNodeRenderer,
      ExtensionNodeRenderer extensionNodeRenderer,
      HeadingNodeRenderer headingNodeRenderer,
      LayoutSectionNodeRenderer layoutSectionNodeRenderer,
      MediaSingleNodeRenderer mediaSingleNodeRenderer,
      OrderedListNodeRenderer orderedListNodeRenderer,
      ParagraphNodeRenderer paragraphNodeRenderer, RootNodeRendererImpl rootNodeRenderer,
      RuleNodeRenderer ruleNodeRenderer, PanelNodeRenderer panelNodeRenderer,
      TableNodeRenderer tableNodeRenderer) {
    // Same positional order as provideInstance, with the root renderer tenth, rule eleventh and
    // panel twelfth.
    return new TopLevelNodesRenderer(blockquoteNodeRenderer, bulletListNodeRenderer, codeBlockNodeRenderer, extensionNodeRenderer, headingNodeRenderer, layoutSectionNodeRenderer, mediaSingleNodeRenderer, orderedListNodeRenderer, paragraphNodeRenderer, rootNodeRenderer, ruleNodeRenderer, panelNodeRenderer, tableNodeRenderer
    );
  }
}
