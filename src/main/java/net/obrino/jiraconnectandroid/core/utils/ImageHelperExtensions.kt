/*
 * Shows a Picasso request in an ImageView, or hides the view (GONE by default) when the request is
 * null, such as load returning null for an empty url.
 */
@file:JvmName("ImageHelperKt")

package net.obrino.jiraconnectandroid.core.utils

import android.view.View
import android.widget.ImageView

import com.squareup.picasso.RequestCreator

fun RequestCreator?.intoHideIfNull(target: ImageView, hideVisibility: Int = View.GONE) {
    if (this == null) {
        target.visibility = hideVisibility
    } else {
        // The view is made visible again in case an earlier call hid it.
        target.visibility = View.VISIBLE
        into(target)
    }
}
