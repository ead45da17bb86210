package net.obrino.jiraconnectandroid.issue.filter

// Returns the preceding constant; at the first one wraps to the last when cycling, otherwise stays at the first.
fun <E : Enum<E>> E.previous(cycle: Boolean = true): E {
    val values = javaClass.enumConstants

    var index = ordinal - 1
    if (index < 0) {
        // Without cycling, the first constant returns itself.
        index = if (cycle) values.lastIndex else 0
    }
    return values[index]
}
