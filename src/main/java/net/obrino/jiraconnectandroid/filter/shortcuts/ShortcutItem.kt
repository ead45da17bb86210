/*
 * Gives the shortcut list one shape for user filters and preset filters: each subclass forwards
 * title, icon and describeContent to the object it wraps.
 */
package net.obrino.jiraconnectandroid.filter.shortcuts

import net.obrino.jiraconnectandroid.core.trash.Filter
import net.obrino.jiraconnectandroid.core.trash.PresetFilter

sealed class ShortcutItem {

    class FilterShortcut(val filter: Filter) : ShortcutItem() {

        override val title: String
            get() = filter.name

        override val icon: String?
            get() = filter.iconUrl

        /**
         * For user filters, describeContent is the filter id rather than a separate description
         * value.
         */
        override val describeContent: Int
            get() = filter.id
    }


    class PresetFilterShortcut(val presetFilter: PresetFilter) : ShortcutItem() {

        override val title: String
            get() = presetFilter.name

        override val icon: String?
            get() = presetFilter.iconUrl

        override val describeContent: Int
            get() = presetFilter.contentDescription

    }

    abstract val title: String
    abstract val icon: String?
    abstract val describeContent: Int
}
