/*
 * Shows a BoardData in the picker row with a fixed board drawable tinted in the primary colour,
 * and passes the board to the optional click callback. Groupie diffing treats every board item as
 * the same row and compares boards with equals to decide whether to rebind.
 */
package net.obrino.jiraconnectandroid.home.search.list

import android.view.View
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.xwray.groupie.Item
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.databinding.ListItemPickerBinding
import net.obrino.jiraconnectandroid.core.repository.board.entity.BoardData
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem

class BoardListItem(
        private val board: BoardData,
        private val onClick: ((BoardData) -> Unit)? = null
) : BaseListItem<ListItemPickerBinding>(R.layout.list_item_picker) {

    override fun initializeViewBinding(view: View) = ListItemPickerBinding.bind(view)

    override fun bind(viewBinding: ListItemPickerBinding, position: Int) {
        val tint = ContextCompat.getColorStateList(viewBinding.avatar.context, R.color.colorPrimary)
        viewBinding.value.text = board.name
        Coil.imageLoader(viewBinding.avatar.context).enqueue(ImageRequest.Builder(viewBinding.avatar.context).data(R.drawable.ic_boards2).target(viewBinding.avatar).build())
        viewBinding.root.setOnClickListener { onClick?.invoke(board) }
        // Tint is set on every bind because rows are recycled and asset or project items clear it
        // to null.
        viewBinding.avatar.imageTintList = tint
    }

    override fun isSameAs(other: Item<*>) = other is BoardListItem

    override fun hasSameContentAs(other: Item<*>) = ((other as? BoardListItem)?.board == board)
}
