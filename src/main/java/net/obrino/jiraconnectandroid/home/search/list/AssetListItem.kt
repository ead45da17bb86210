/*
 * Binds one AssetInfo into the shared picker row: its label becomes the text, Coil loads its icon
 * URL into the avatar, and a tap passes the asset to the optional callback.
 */
package net.obrino.jiraconnectandroid.home.search.list

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.xwray.groupie.Item
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.databinding.ListItemPickerBinding
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetInfo
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem

class AssetListItem(
        private val assetInfo: AssetInfo,
        private val onClick: ((AssetInfo) -> Unit)? = null
) : BaseListItem<ListItemPickerBinding>(R.layout.list_item_picker) {

    override fun initializeViewBinding(view: View) = ListItemPickerBinding.bind(view)

    override fun bind(viewBinding: ListItemPickerBinding, position: Int) {
        viewBinding.value.text = assetInfo.label
        Coil.imageLoader(viewBinding.avatar.context).enqueue(ImageRequest.Builder(viewBinding.avatar.context).data(assetInfo.iconUrl).target(viewBinding.avatar).build())
        viewBinding.root.setOnClickListener { onClick?.invoke(assetInfo) }
        // Clears any tint left on a recycled row by a board or dashboard item, so the fetched icon
        // keeps its own colours.
        viewBinding.avatar.imageTintList = null
    }

    /**
     * Any two asset items count as the same row, so an edited asset is found through
     * hasSameContentAs and rebinds in place.
     */
    override fun isSameAs(other: Item<*>) = other is AssetListItem

    override fun hasSameContentAs(other: Item<*>) = ((other as? AssetListItem)?.assetInfo == assetInfo)
}
