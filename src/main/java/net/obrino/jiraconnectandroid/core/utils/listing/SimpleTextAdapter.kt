/*
 * RecyclerView adapter that shows each Item's text in a popup row layout and reports row taps
 * through onItemSelectedListener. Assigning a new data list redraws the whole list.
 */
package net.obrino.jiraconnectandroid.core.utils.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.databinding.LayoutPopupWidgetRowBinding

class SimpleTextAdapter :
    RecyclerView.Adapter<SimpleTextAdapter.BaseViewHolder>() {

    var onItemSelectedListener: ((Item) -> Unit)? = null

    /**
     * Only assigning a new list calls notifyDataSetChanged. Changing the current list in place
     * does not refresh the view.
     */
    var data: List<Item> by Delegates.observable(mutableListOf()) { _, _, _ -> notifyDataSetChanged() }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val rowView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_popup_widget_row, parent, false)
        return BaseViewHolder(rowView)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(vh: BaseViewHolder, position: Int) {
        // Only the value is shown. The id travels with the Item handed to the listener.
        vh.binding.text.setText(data[position].value)
    }

    /**
     * Being inner lets the click handler read the adapter's current data and listener at tap time,
     * so a listener set after binding still works.
     */
    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = LayoutPopupWidgetRowBinding.bind(itemView)

        init {
            binding.root.setOnClickListener {
                // The position is NO_POSITION while a row is being removed or laid out. Skipping
                // the tap then avoids indexing data with -1.
                if (this.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemSelectedListener?.invoke(
                    data[this.adapterPosition]
                )
            }
        }
    }

    data class Item(val id: Int, val value: String)

}
