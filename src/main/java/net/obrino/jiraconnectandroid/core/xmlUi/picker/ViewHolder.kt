/*
 * Holds one picker list row and the view binding created for it.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.obrino.jiraconnectandroid.core.databinding.PickerListRowBinding

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = PickerListRowBinding.bind(itemView)

    fun clear() {

    }

}
