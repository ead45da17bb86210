/*
 * Renders a DashboardData as a picker row: its name as text, the dashboard drawable loaded through
 * Coil and tinted in the primary colour, and a tap that forwards the dashboard to the optional
 * callback.
 */
package net.obrino.jiraconnectandroid.home.search.list

import android.view.View
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.xwray.groupie.Item
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.databinding.ListItemPickerBinding
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem

class DashboardListItem(
        private val dashboard: DashboardData,
        private val onClick: ((DashboardData) -> Unit)? = null
) : BaseListItem<ListItemPickerBinding>(R.layout.list_item_picker) {

    override fun initializeViewBinding(view: View) = ListItemPickerBinding.bind(view)

    override fun bind(viewBinding: ListItemPickerBinding, position: Int) {
        val tint = ContextCompat.getColorStateList(viewBinding.avatar.context, R.color.colorPrimary)
        viewBinding.value.text = dashboard.name
        Coil.imageLoader(viewBinding.avatar.context).enqueue(ImageRequest.Builder(viewBinding.avatar.context).data(R.drawable.ic_dashboard).target(viewBinding.avatar).build())
        // The listener is replaced on each bind so a recycled row never reports the item it showed
        // before; with a null callback a tap does nothing.
        viewBinding.root.setOnClickListener { onClick?.invoke(dashboard) }
        viewBinding.avatar.imageTintList = tint
    }

    /**
     * Every dashboard item matches any other, so changes surface only through hasSameContentAs.
     */
    override fun isSameAs(other: Item<*>) = other is DashboardListItem

    override fun hasSameContentAs(other: Item<*>) = ((other as? DashboardListItem)?.dashboard == dashboard)
}
