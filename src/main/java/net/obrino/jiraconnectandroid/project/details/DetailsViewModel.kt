package net.obrino.jiraconnectandroid.project.details

import net.obrino.jiraconnectandroid.core.xmlUi.components.ComponentProvider

/**
 * Returns the first Tab whose key equals this key, or null if none match.
 */
private fun DetailsViewModel.Component.toItem(): DetailsViewModel.Tab? {
    for (i in DetailsViewModel.Tab.values()) {
        if (i.key == key) return i
    }
    return null
}

/**
 * Keeps the provider's componentKey as the key, so ComponentCollector can find this provider
 * again.
 */
internal fun ComponentProvider<*>.toComponent(): DetailsViewModel.Component {
    return DetailsViewModel.Component(
        this.componentKey,
        this.componentTitle
    )
}
