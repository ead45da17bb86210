package net.obrino.jiraconnectandroid.home.search.list

import android.view.View
import androidx.core.text.HtmlCompat
import coil.Coil
import coil.request.ImageRequest
import com.xwray.groupie.Item
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueData
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem
import net.obrino.jiraconnectandroid.home.R
import net.obrino.jiraconnectandroid.home.databinding.ListItemIssueBinding

class IssueListItem(
        private val issue: IssueData,
        private val onClick: ((IssueData) -> Unit)? = null
) : BaseListItem<ListItemIssueBinding>(R.layout.list_item_issue) {

    override fun initializeViewBinding(view: View) = ListItemIssueBinding.bind(view)

    override fun bind(viewBinding: ListItemIssueBinding, position: Int) {
        // Joins key and summary as "KEY - summary", e.g. "ABC-12 - Fix login", then parses the
        // result as HTML, so tags in the summary render as formatting and entities such as &amp;
        // are decoded.
        viewBinding.value.text = HtmlCompat.fromHtml("%s - %s".format(issue.key, issue.summary), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Issue images keep their own colours.
        viewBinding.avatar.imageTintList = null
        Coil.imageLoader(viewBinding.avatar.context).enqueue(ImageRequest.Builder(viewBinding.avatar.context).data(issue.imageUrl).target(viewBinding.avatar).build())
        viewBinding.root.setOnClickListener { onClick?.invoke(issue) }
    }

    override fun isSameAs(other: Item<*>) = other is IssueListItem

    override fun hasSameContentAs(other: Item<*>) = ((other as? IssueListItem)?.issue == issue)
}
