/*
 * Tells RecyclerView's DiffUtil how two ActivityEntry lists differ. An entry is identified by its
 * timestamp plus title, and its content is compared on those fields plus author and issueURL.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.list

import androidx.recyclerview.widget.DiffUtil

import net.obrino.jiraconnectandroid.model.ActivityEntry

class ActivityEntryDiff(
    private val oldList: List<ActivityEntry>,
    private val newList: List<ActivityEntry>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldEntry = oldList[oldItemPosition]
        val newEntry = newList[newItemPosition]
        // Two distinct entries with the same timestamp and title count as one item, so DiffUtil
        // may match them to each other.
        return (oldEntry.timeStamp == newEntry.timeStamp && oldEntry.title == newEntry.title)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldEntry = oldList[oldItemPosition]
        val newEntry = newList[newItemPosition]
        // Matching items that differ only in author or issueURL are reported as changed rather
        // than removed and inserted.
        return oldEntry.timeStamp == newEntry.timeStamp
                && oldEntry.title == newEntry.title
                && oldEntry.author == newEntry.author
                && oldEntry.issueURL == newEntry.issueURL
    }
}
