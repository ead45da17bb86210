/*
 * Draws a general picker row with its text, a star for the selected state, and an optional image.
 * The image comes from a URL loaded by Coil or from a drawable resource, and can be tinted. Taps
 * pass this item's id and the negated selection to an optional callback.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.list

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.xwray.groupie.Item
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.databinding.ListItemPickerBinding
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem
import android.view.View

class PickerListItem(
    id: String,
    private val text: String,
    private val imageUrl: String? = null,
    private val imageRes: Int? = null,
    private val tintColorRes: Int? = null,
    private val isSelected: Boolean = false,
    private val onSelectionChanged: ((id: String, Boolean) -> Unit)? = null,
) : BaseListItem<ListItemPickerBinding>(
    R.layout.list_item_picker
) {
    private val itemId = id

    override fun bind(viewBinding: ListItemPickerBinding, position: Int) {
        val star = viewBinding.star
        star.isVisible = isSelected
        viewBinding.value.text = text

        // The Coil request is queued and finishes later. If imageRes is also set, that resource
        // shows first and can then be replaced by the loaded URL image.
        if (imageUrl != null) {
            val avatar = viewBinding.avatar
            Coil.imageLoader(avatar.context).enqueue(
                ImageRequest.Builder(avatar.context).data(imageUrl).target(avatar).build()
            )
        }

        if (imageRes != null) {
            viewBinding.avatar.setImageResource(imageRes)
        }

        // The tint resource is resolved to a colour against the avatar's context. The tint then
        // applies to whichever image ends up shown.
        if (tintColorRes != null) {
            viewBinding.avatar.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(viewBinding.avatar.context, tintColorRes)
            )
        }

        viewBinding.root.setOnClickListener {
            // With no callback the tap does nothing. The star only changes when a new item with
            // the flipped isSelected replaces this one.
            onSelectionChanged?.invoke(itemId, !isSelected)
        }
    }

    override fun initializeViewBinding(view: View): ListItemPickerBinding {
        return ListItemPickerBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is PickerListItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Equality checks id, text and selection only, so a change limited to image or tint fields
        // does not count as new content.
        return ((other as? PickerListItem)
            ?.let { it.itemId == itemId && it.text == text && it.isSelected == isSelected }
            ?: false)
    }
}
