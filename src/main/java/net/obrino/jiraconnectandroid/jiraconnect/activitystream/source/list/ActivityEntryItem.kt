/*
 * A Groupie list row that shows one ActivityItem in the activity_entry_rowlayout binding: title,
 * relative time, content and author avatar. A tap on the row hands the item to the supplied
 * callback. Groupie treats two rows as the same item by entryId. It redraws a row when the title,
 * timestamp, author or content differ.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.list

import android.view.View

import coil.load

import com.makeramen.roundedimageview.RoundedTransformationBuilder
import com.squareup.picasso.Transformation
import com.xwray.groupie.Item

import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityItem
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.databinding.ActivityEntryRowlayoutBinding

class ActivityEntryItem(val data: ActivityItem, private val onClick: (ActivityItem) -> Unit): BaseListItem<ActivityEntryRowlayoutBinding>(R.layout.activity_entry_rowlayout) {

    private val transformation : Transformation = RoundedTransformationBuilder().cornerRadiusDp(30F)
        .oval(false).build()

    override fun bind(viewBinding: ActivityEntryRowlayoutBinding, position: Int) {
        viewBinding.activityEntryTitle.text = data.title
        // The relative time is computed when the row is bound, so it stays as shown until the row
        // is bound again.
        viewBinding.activityEntryTime.text = data.howLongAgoFrom(viewBinding.activityEntryTime.context)
        viewBinding.activityEntryContent.text = data.content

        // The avatar URL goes through MyApplication.getFilteredIconUrl before Coil loads it into
        // the icon.
        viewBinding.activityEntryIcon.load(MyApplication.getFilteredIconUrl(data.authorAvatarURL))

        // The listener is replaced on every bind, so a recycled view always reports the item it
        // currently shows.
        viewBinding.root.setOnClickListener { onClick(data) }
    }

    override fun initializeViewBinding(view: View) = ActivityEntryRowlayoutBinding.bind(view)

    override fun isSameAs(other: Item<*>) =
        other is ActivityEntryItem && other.data.entryId == data.entryId

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // If only authorAvatarURL changes, the row counts as unchanged, so the old avatar stays
        // until the row is bound for another reason.
        val otherEntry = (other as? ActivityEntryItem)

        return otherEntry?.data?.title == data.title
                && otherEntry?.data?.timeStamp == data.timeStamp
                && otherEntry?.data?.author == data.author
                && otherEntry?.data?.content == data.content

    }

}
