/*
 * Base provider for Groupie group lists: it is always enabled and emits no items unless a subclass
 * overrides getItems.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.components

import android.os.Bundle

import com.xwray.groupie.Group

/**
 * The constructor takes key before title, the reverse of FragmentComponentProvider.
 */
open class GroupieComponentProvider (override val componentKey: String, override val componentTitle: String) : ComponentProvider<List<Group>> {
    override fun type() = ComponentProvider.Type.Groups
    override suspend fun isEnabled(args: Bundle): Boolean {
        return true
    }
}
