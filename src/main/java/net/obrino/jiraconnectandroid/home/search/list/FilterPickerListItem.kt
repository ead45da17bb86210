/*
 * Binds a Filter to the picker row, showing its name and its icon resource tinted in the primary
 * colour; unlike the other picker items in this package, the click callback is required.
 */
package net.obrino.jiraconnectandroid.home.search.list

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.xwray.groupie.Item
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.databinding.ListItemPickerBinding
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem

class FilterPickerListItem(
        private val filter: Filter,
        private val onClick: (Filter) -> Unit
) : BaseListItem<ListItemPickerBinding>(R.layout.list_item_picker) {

    override fun initializeViewBinding(view: View) = ListItemPickerBinding.bind(view)

    override fun bind(viewBinding: ListItemPickerBinding, position: Int) {
        // getColor yields a plain colour int, which valueOf wraps below so the same tint applies
        // in every view state.
        val tint = ContextCompat.getColor(viewBinding.value.context, R.color.colorPrimary)
        viewBinding.value.text = filter.name
        viewBinding.avatar.imageTintList = ColorStateList.valueOf(tint)
        Coil.imageLoader(viewBinding.avatar.context).enqueue(ImageRequest.Builder(viewBinding.avatar.context).data(filter.iconRes).target(viewBinding.avatar).build())
        viewBinding.root.setOnClickListener { onClick(filter) }
    }

    override fun isSameAs(other: Item<*>) = other is FilterPickerListItem

    /**
     * Since isSameAs matches any filter item, a filter that differs by equals makes Groupie rebind
     * the existing row.
     */
    override fun hasSameContentAs(other: Item<*>) = ((other as? FilterPickerListItem)?.filter == filter)
}
