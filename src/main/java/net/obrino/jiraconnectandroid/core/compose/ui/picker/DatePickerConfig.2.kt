package net.obrino.jiraconnectandroid.core.compose.ui.picker

/**
 * Throws on an empty list; any element equal to the last also matches.
 */
private fun <E> List<E>.isLast(element: E): Boolean {
    return last() == element
}

private fun <E> List<E>.isFirst(element: E): Boolean {
    return first() == element
}
