/*
 * Shortcut that carries an activity stream filter config, shown with the activity stream icon and
 * an overridable default colour.
 */
package net.obrino.shortcuts.main.entity.shortcuts

import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamConfig
import net.obrino.shortcuts.R

data class ActivityStream(
        override val colorHex: String = "#6554C0",
        override val name: String,
        val filter: ActivityStreamConfig
) : Shortcut(colorHex, name) {
    override val imgRes: Int?
        get() = R.drawable.ic_activity_stream
}
