/*
 * Binds an optional user to a name label and an optional avatar image, and hides both views when
 * there is no user.
 */
package net.obrino.jiraconnectandroid.issue.system.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import net.obrino.jiraconnectandroid.issue.fields.User

class UserViewAdapter {
    companion object {
        @JvmStatic
        fun setInto(user: User?, nameText: TextView, iconImage: ImageView?) {
            val visibility = if(user == null) View.GONE else View.VISIBLE

            // The avatar is loaded asynchronously through Coil into the view. When user is null,
            // the request is still enqueued, with null data.
            if(iconImage != null) {
                val url = user?.bestMatchUrl()
                val imageLoader = Coil.imageLoader(iconImage.context)
                val request = ImageRequest.Builder(iconImage.context)
                    .data(url)
                    .target(iconImage)
                    .build()
                imageLoader.enqueue(request)
            }

            nameText.visibility = visibility
            iconImage?.visibility = visibility
            nameText.text = user?.displayName
        }
    }
}
