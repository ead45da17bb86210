/*
 * Shows a list of NotificationEntity items in row_notification rows; a null list counts as zero
 * items. Binding passes the entity at each position to the ViewHolder, and clear is called on
 * every holder the RecyclerView recycles.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.obrino.jiraconnectandroid.jiraconnect.R

class NotificationsAdapter : RecyclerView.Adapter<ViewHolder>() {

    var data: List<NotificationEntity>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_notification,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = data?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.let { entitys ->
            val notification: NotificationEntity? = entitys[position]
            notification?.let { holder.bindNotification(it) }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.clear()
    }
}
