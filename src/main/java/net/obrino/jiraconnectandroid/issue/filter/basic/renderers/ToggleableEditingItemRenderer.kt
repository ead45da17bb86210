/*
 * Renders a toggleable filter component as a clickable row showing the name of its current
 * selection, and passes the bound component to the callback on click.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.obrino.jiraconnectandroid.core.utils.particles.ItemRenderer
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponent

internal class ToggleableEditingItemRenderer<C>(private val clickCallback: (C) -> Unit) :
    ItemRenderer<C>() where C : FilterComponent, C : FilterComponent.ToggleableEditing<*> {

    override fun onCreateItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.issue_filter_basic_scrollable_item, parent, false)

        // item is read at click time, so the callback gets whichever component is bound to the
        // view then.
        view.setOnClickListener {
            clickCallback.invoke(item)
        }

        return view
    }

    override fun onRenderItem(item: C) {
        (view as TextView).text = item.toggleableSelection.name
    }
}
