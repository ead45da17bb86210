/*
 * Holds the row's view binding, created once from the row view so the adapter reaches its title
 * and value views directly.
 */
package net.obrino.jiraconnectandroid.agile.ui.list.adapters

import android.view.View
import net.obrino.jiraconnectandroid.agile.databinding.RowAgileSwimlaneProjectBinding
import net.obrino.jiraconnectandroid.agile.ui.list.BaseViewHolder

class SwimlaneProjectViewHolder(
    view: View,
    rootId: Int
) : BaseViewHolder(view, rootId) {
       val binding = RowAgileSwimlaneProjectBinding.bind(view)

    override fun clear() {
    }
}
