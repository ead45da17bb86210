/*
 * Reacts to each selected tab component by hiding the refresh view, finding the activity's
 * provider with the matching key, and collecting that provider's item flow into a
 * FragmentCollector for the same activity.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package net.obrino.jiraconnectandroid.project.details

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class ComponentCollector(
    private val activity: DetailsActivity
): FlowCollector<DetailsViewModel.Component> {
    override suspend fun emit(value: DetailsViewModel.Component) {
        activity.binding.refresh.visibility = View.GONE

        LogUtilities.log("receiving component = $value")

        val provider = activity.componentProviders.firstOrNull {
            it.componentKey == value.key
        }
        // A key with no provider stops here and leaves the view unchanged.
        provider ?: return
        val flow = provider.getItems(activity.lifecycleScope)
        flow?.collect(FragmentCollector(activity))
    }
}
