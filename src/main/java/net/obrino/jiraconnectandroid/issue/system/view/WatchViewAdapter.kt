/*
 * Shows a star icon only while the watch is active. A null watch or a null flag hides the image.
 */
package net.obrino.jiraconnectandroid.issue.system.view

import android.view.View
import android.widget.ImageView
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.fields.Watch

class WatchViewAdapter {
    companion object {
        @JvmStatic
        fun setInto(image: ImageView, watch: Watch?) {
            val active = watch?.active
            image.visibility = if(active == true) View.VISIBLE else View.GONE
            // When the view is hidden, its image is left unchanged.
            if(active == true) {
                image.setImageResource(R.drawable.ic_star)
            }
        }
    }
}
