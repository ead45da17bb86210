/*
 * Shows a ProjectData in the picker row with its name and remote avatar image, forwarding taps to
 * the optional callback.
 */
package net.obrino.jiraconnectandroid.home.search.list

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.xwray.groupie.Item
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.databinding.ListItemPickerBinding
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectData
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem

class ProjectListItem(
        private val project: ProjectData,
        private val onClick: ((ProjectData) -> Unit)? = null
) : BaseListItem<ListItemPickerBinding>(R.layout.list_item_picker) {

    override fun initializeViewBinding(view: View) = ListItemPickerBinding.bind(view)

    override fun bind(viewBinding: ListItemPickerBinding, position: Int) {
        viewBinding.value.text = project.name
        // Tint is cleared because the row may be recycled from a tinted board, dashboard or filter
        // item, and a project avatar keeps its own colours.
        viewBinding.avatar.imageTintList = null
        // Prefers avatar48 and falls back to avatar32; if avatarUrls or both URLs are null, the
        // request is built with null data.
        Coil.imageLoader(viewBinding.avatar.context).enqueue(ImageRequest.Builder(viewBinding.avatar.context).data(project.avatarUrls?.avatar48 ?: project.avatarUrls?.avatar32).target(viewBinding.avatar).build())
        viewBinding.root.setOnClickListener { onClick?.invoke(project) }
    }

    override fun isSameAs(other: Item<*>) = other is ProjectListItem

    override fun hasSameContentAs(other: Item<*>) = ((other as? ProjectListItem)?.project == project)
}
