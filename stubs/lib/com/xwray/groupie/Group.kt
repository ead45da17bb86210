// Stand-in for Groupie's Group (com.xwray.groupie.Group), written from the app's callers: a run of list items.
package com.xwray.groupie

interface Group {
    fun getItemCount(): Int

    fun getItem(position: Int): Item<*>
}
