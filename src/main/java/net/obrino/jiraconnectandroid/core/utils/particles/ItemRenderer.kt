/*
 * Holds the view and item for one row. createItemView must run first to store the view, and
 * renderItem stores each item before the subclass draws it. Payload rendering is declined by
 * default by returning false.
 */
package net.obrino.jiraconnectandroid.core.utils.particles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class ItemRenderer<T : Any> {

    lateinit var item: T
    lateinit var view: View

    internal fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        view = onCreateItemView(inflater, parent)
        return view
    }

    internal fun renderItem(renderedItem: T) {
        item = renderedItem
        onRenderItem(renderedItem)
    }

    protected abstract fun onCreateItemView(inflater: LayoutInflater, parent: ViewGroup): View

    protected abstract fun onRenderItem(item: T)

    open fun onRenderItemPayloads(payload: List<*>): Boolean = false

}
