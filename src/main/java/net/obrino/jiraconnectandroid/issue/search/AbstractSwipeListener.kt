package net.obrino.jiraconnectandroid.issue.search

import com.daimajia.swipe.SimpleSwipeListener

/**
 * A swipe listener that ignores every event unless a subclass overrides it (the library's
 * SimpleSwipeListener).
 */
abstract class AbstractSwipeListener : SimpleSwipeListener()
