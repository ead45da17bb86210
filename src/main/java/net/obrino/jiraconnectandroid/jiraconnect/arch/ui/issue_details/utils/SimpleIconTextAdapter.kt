/*
 * Adapts a mutable list of Item to row_popup rows in a RecyclerView. Each bind shows and tints the
 * icon when iconSrc is set and hides it otherwise. It sets the label and attaches a tap handler
 * that passes the item to onClickListener.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.utils

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import net.obrino.jiraconnectandroid.jiraconnect.R

class SimpleIconTextAdapter(dataList: MutableList<Item> = mutableListOf()) :
    RecyclerView.Adapter<ViewHolder>() {

    var onClickListener: OnItemSelectedListener? = null
    /**
     * Holds the same list instance the caller passed in, so edits made through it, as in
     * setItemString, reach the rows on their next bind.
     */
    val list: MutableList<Item> = dataList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_popup, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(vh: ViewHolder, pos: Int) {
        val item = list[pos]

        item.iconSrc?.let {
            vh.icon.visibility = View.VISIBLE
            vh.icon.setImageResource(it)
            ImageViewCompat.setImageTintList(
                vh.icon,
                ColorStateList.valueOf(
                    ContextCompat.getColor(vh.icon.context, R.color.accent)
                )
            )
        } ?: run {
            // Clears the image as well, so a recycled holder from an icon row does not keep an old
            // drawable.
            vh.icon.setImageDrawable(null)
            vh.icon.visibility = View.GONE
        }
        vh.text.text = item.itemText
        // When no listener is set at bind time, no handler is attached, and a recycled view keeps
        // any handler it had before.
        onClickListener?.let { onItemSelected ->
            vh.itemView.setOnClickListener {
                onItemSelected.onItemSelected(selectedItem = list[pos])
            }
        }

    }
}
