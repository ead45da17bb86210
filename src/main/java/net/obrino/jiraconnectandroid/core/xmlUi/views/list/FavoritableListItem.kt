package net.obrino.jiraconnectandroid.core.xmlUi.views.list

import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat

import coil.Coil
import coil.request.ImageRequest

import com.xwray.groupie.Item

import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.databinding.ListItemFavoriteBinding

/**
 * @param item The object that is bound to the item view.
 * @param header Text shown in the item view.
 * @param imageValue Optional parameter defining an image shown in the item view.
 * @param onClick Callback receiving [item] when the item view is clicked.
 * @param onFavoriteChange Callback receiving [item] and the isFavorite state when the users interaction
 * with the favorite icon changes isFavorite.
 * The type parameter [T] corresponds to the type of [item].
 */
class FavoritableListItem<T> (
    private val item: T,
    private val header: String,
    private val isFavorite: Boolean,
    private val imageValue: ImageValue? = null,
    private val onClick: ((T) -> Unit),
    private val onFavoriteChange: ((T, Boolean) -> Unit)
    ): BaseListItem<ListItemFavoriteBinding>(R.layout.list_item_favorite) {
    override fun bind(viewBinding: ListItemFavoriteBinding, position: Int) {
        // Header
        viewBinding.text.text = header

        // Image
        viewBinding.avatar.visibility =
            if (imageValue == null || (imageValue.imageUrl == null && imageValue.defaultImageRes == null))
                // The avatar is hidden when there is neither a URL nor a default resource. A tint
                // on its own does not make it visible.
                View.GONE
            else
                View.VISIBLE

        if (imageValue?.imageUrl != null) {
            val imageLoader = Coil.imageLoader(viewBinding.avatar.context)
            val request = ImageRequest.Builder(viewBinding.avatar.context)
                .data(imageValue.imageUrl)
                .target(viewBinding.avatar)
                .build()
            imageLoader.enqueue(request)
        }

        if (imageValue?.imageUrl == null && imageValue?.defaultImageRes != null) {
            val imageLoader = Coil.imageLoader(viewBinding.avatar.context)
            val request = ImageRequest.Builder(viewBinding.avatar.context)
                .data(imageValue.defaultImageRes)
                .target(viewBinding.avatar)
                .build()
            imageLoader.enqueue(request)
        }

        // The tint is applied whenever it is set, whether the image comes from the URL or from the
        // default resource.
        imageValue?.defaultImageTintRes?.let {
            val color = ContextCompat.getColor(viewBinding.avatar.context, it)
            viewBinding.avatar.imageTintList = ColorStateList.valueOf(color)
        }

        // Favorite icon
        viewBinding.star.isChecked = isFavorite
        // The click uses the isFavorite value this item was built with, not the star's current
        // checked state, so it always reports the inverse of that value.
        viewBinding.star.setOnClickListener {
            viewBinding.star.isChecked = !isFavorite
            onFavoriteChange.invoke(item, !isFavorite)
        }

        // Item View
        viewBinding.root.setOnClickListener {
            onClick.invoke(item)
        }
    }

    override fun initializeViewBinding(view: View): ListItemFavoriteBinding {
        return ListItemFavoriteBinding.bind(view)
    }

    /**
     * Any two favoritable items count as the same entry. hasSameContentAs alone decides whether a
     * row is rebound.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is FavoritableListItem<*>
    }

    /**
     * imageValue is not compared, so a change to only the image does not trigger a rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is FavoritableListItem<*> &&
                other.header == header &&
                other.item == item &&
                other.isFavorite == isFavorite
    }

}
