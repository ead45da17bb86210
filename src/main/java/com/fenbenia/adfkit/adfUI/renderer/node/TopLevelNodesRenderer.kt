/*
 * Gathers the thirteen injected block-level renderers into a single list. NodeRenderersWrapper
 * appends this list after the child renderers and picks the first entry whose type matches a node.
 * Supporting a new block type means adding a constructor parameter and also adding it to the list;
 * a renderer that is only injected is never consulted.
 */
package com.fenbenia.adfkit.adfUI.renderer.node

import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.BlockquoteNodeRenderer
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.BulletListNodeRenderer
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.CodeBlockNodeRenderer
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.ExtensionNodeRenderer
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.HeadingNodeRenderer
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.LayoutSectionNodeRenderer
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.MediaSingleNodeRenderer
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.OrderedListNodeRenderer
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.PanelNodeRenderer
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.ParagraphNodeRenderer
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.RootNodeRendererImpl
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.RuleNodeRenderer
import com.fenbenia.adfkit.adfUI.renderer.node.topLevel.TableNodeRenderer

import javax.inject.Inject

/**
 * This class manages the Renderers for top level Nodes - mostly block elements.
 */
class TopLevelNodesRenderer @Inject constructor(
    blockquoteNodeRenderer: BlockquoteNodeRenderer,
    bulletListNodeRenderer: BulletListNodeRenderer,
    codeBlockNodeRenderer: CodeBlockNodeRenderer,
    extensionNodeRenderer: ExtensionNodeRenderer,
    headingNodeRenderer: HeadingNodeRenderer,
    layoutSectionNodeRenderer: LayoutSectionNodeRenderer,
    mediaSingleNodeRenderer: MediaSingleNodeRenderer,
    orderedListNodeRenderer: OrderedListNodeRenderer,
    paragraphNodeRenderer: ParagraphNodeRenderer,
    rootNodeRenderer: RootNodeRendererImpl,
    ruleNodeRenderer: RuleNodeRenderer,
    panelNodeRenderer: PanelNodeRenderer,
    tableNodeRenderer: TableNodeRenderer
) {

    /**
     * List order, not constructor order, decides which renderer wins when two share a type; for
     * example, panel comes before paragraph here although the constructor lists them the other way
     * round.
     */
    val renderers: List<NodeRenderer> = listOf(
        blockquoteNodeRenderer,
        bulletListNodeRenderer,
        codeBlockNodeRenderer,
        extensionNodeRenderer,
        headingNodeRenderer,
        layoutSectionNodeRenderer,
        mediaSingleNodeRenderer,
        orderedListNodeRenderer,
        panelNodeRenderer,
        paragraphNodeRenderer,
        rootNodeRenderer,
        ruleNodeRenderer,
        tableNodeRenderer
    )
}
