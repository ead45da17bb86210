/*
 * Caches a row's text and icon views, looked up once per inflated row. The !! makes construction
 * throw if the layout lacks either id.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.obrino.jiraconnectandroid.jiraconnect.R

class ViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    val text: TextView = parent.findViewById<TextView>(R.id.text)!!
    val icon: ImageView = parent.findViewById<ImageView>(R.id.image)!!
}
