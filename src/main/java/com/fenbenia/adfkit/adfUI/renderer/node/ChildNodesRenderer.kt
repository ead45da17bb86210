/*
 * Gathers the injected list-item and media node renderers into one list, with each renderer
 * exposing its own NodeType through type.
 */
package com.fenbenia.adfkit.adfUI.renderer.node

import com.fenbenia.adfkit.adfUI.renderer.node.child.ListItemNodeRenderer
import com.fenbenia.adfkit.adfUI.renderer.node.child.MediaNodeRenderer
import javax.inject.Inject

class ChildNodesRenderer @Inject constructor(
    listItemNodeRenderer: ListItemNodeRenderer,
    mediaNodeRenderer: MediaNodeRenderer
) {
    /**
     * The order is list item first, then media.
     */
    val renderers = listOf<NodeRenderer>(
        listItemNodeRenderer,
        mediaNodeRenderer
    )
}
