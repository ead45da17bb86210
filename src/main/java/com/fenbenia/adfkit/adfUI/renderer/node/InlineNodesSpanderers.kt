/*
 * Gathers the injected inline-node spanderers for hard breaks, status and text into one list.
 */
package com.fenbenia.adfkit.adfUI.renderer.node

import com.fenbenia.adfkit.adfUI.renderer.node.inline.HardBreakNodeSpanderer
import com.fenbenia.adfkit.adfUI.renderer.node.inline.InlineNodeSpanderer
import com.fenbenia.adfkit.adfUI.renderer.node.inline.StatusNodeSpanderer
import com.fenbenia.adfkit.adfUI.renderer.node.inline.TextNodeSpanderer
import javax.inject.Inject

class InlineNodesSpanderers @Inject constructor(
    hardBreakNodeSpanderer: HardBreakNodeSpanderer,
    statusNodeSpanderer: StatusNodeSpanderer,
    textNodeSpanderer: TextNodeSpanderer
) {
    /**
     * Entries keep the constructor order of hard break, status, then text, and this is the order
     * seen by anything iterating the list.
     */
    val list = listOf<InlineNodeSpanderer>(
        hardBreakNodeSpanderer,
        statusNodeSpanderer,
        textNodeSpanderer
    )
}
