package net.obrino.jiraconnectandroid.issue.search

import com.daimajia.swipe.SwipeLayout

/**
 * A swipe listener that ignores every event, so a subclass overrides only those it reacts to.
 */
abstract class AbstractSwipeListener : SwipeLayout.SwipeListener {
    override fun onStartOpen(layout: SwipeLayout) {}

    override fun onOpen(layout: SwipeLayout) {}

    override fun onStartClose(layout: SwipeLayout) {}

    override fun onClose(layout: SwipeLayout) {}

    override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}

    override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {}
}
