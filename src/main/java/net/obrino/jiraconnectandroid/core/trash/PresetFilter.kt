/*
 * A fixed JQL filter with a name, an icon URL and a description string resource.
 */
package net.obrino.jiraconnectandroid.core.trash

import androidx.annotation.StringRes

data class PresetFilter(val jql: String, val name: String, val iconUrl: String, @StringRes val contentDescription: Int)
