// Stand-in for Groupie's Section (com.xwray.groupie.Section), written from the app's callers: groups shown one after another.
package com.xwray.groupie

open class Section(children: Collection<Group> = emptyList()) : Group {
    private val children = children.toMutableList()

    override fun getItemCount(): Int = children.sumOf { it.getItemCount() }

    override fun getItem(position: Int): Item<*> {
        var rest = position
        for (child in children) {
            val count = child.getItemCount()
            if (rest < count) return child.getItem(rest)
            rest -= count
        }
        throw IndexOutOfBoundsException("$position of ${getItemCount()}")
    }
}
