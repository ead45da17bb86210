/*
 * Suspends while collecting the view model's non-null selected components, handing each to a
 * ComponentCollector.
 */
package net.obrino.jiraconnectandroid.project.details

class ComponentSelectionObserver(
    private val activity: DetailsActivity
) {
    suspend fun observe() {
        val selectedComponent = activity.viewModel.selectedComponent
        selectedComponent.collect(ComponentCollector(activity))
    }
}
