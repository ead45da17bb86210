/*
 * Shows pickable items as RecyclerView rows, each with text, a selection marker and an optional
 * image. setItems replaces the list and redraws every row. Tapping a row flips its isSelected,
 * reports the item to the callback given to onSelectionChanged, and redraws only that row.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedTransformationBuilder
import com.squareup.picasso.Transformation
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.utils.ImageHelper

class PickerAdapter : RecyclerView.Adapter<ViewHolder>() {
   private var data: List<IPickable>? = ArrayList()
   private var listener: ((IPickable) -> Unit)? = null

   private val transformation: Transformation = RoundedTransformationBuilder()
      .cornerRadiusDp(2f)
      .oval(false)
      .build()

   /**
    * Differs from transformation only by a 15 dp corner radius instead of 2 dp; neither is oval.
    */
   private val transformationCircle: Transformation = RoundedTransformationBuilder()
      .cornerRadiusDp(15f)
      .oval(false)
      .build()

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.picker_list_row, parent, false))
   }

   override fun getItemCount(): Int = data?.size ?: 0

   override fun onBindViewHolder(vh: ViewHolder, pos: Int) {
      data?.get(pos)?.let { pickable ->

         vh.itemView.setOnClickListener {
            // The item's own flag is flipped first, so the listener sees the new state. pos is the
            // position captured when the row was bound.
            pickable.isSelected = !pickable.isSelected
            listener?.invoke(pickable)
            notifyItemChanged(pos)
         }

         // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift.
         vh.binding.selected.visibility = if (pickable.isSelected) View.VISIBLE else View.INVISIBLE
         vh.binding.pickerText.text = pickable.text

         // Items without an image URL load nothing into the image view.
         pickable.imageURL?.let { url ->

            // avatar images are shown with the circular transformation
            val transform = if(url.contains("useravatar") || url.contains("gravatar.com")) transformationCircle
            else transformation

            ImageHelper.load(url)
               ?.transform(transform)
               ?.placeholder(R.drawable.ic_jiracomponent_placeholder_picker)
               ?.error(R.drawable.ic_jiracomponent_placeholder_picker)
               ?.into(vh.binding.pickerImage)
         }
      }
   }

   fun setItems(list: List<IPickable>?) {
      // A null list keeps the current data, but the adapter still redraws.
      list?.let { data = list }
      notifyDataSetChanged()
   }

   fun onSelectionChanged(function: ((IPickable) -> Unit)) {
      listener = function
   }
}
