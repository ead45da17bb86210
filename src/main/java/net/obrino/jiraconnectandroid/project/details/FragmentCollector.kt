/*
 * Passes each non-null fragment from a flow to the activity's initFragment. Null emissions are
 * dropped and have no effect.
 */
package net.obrino.jiraconnectandroid.project.details

import androidx.fragment.app.Fragment
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

@InternalCoroutinesApi
internal class FragmentCollector(
    val activity: DetailsActivity
) : FlowCollector<Fragment?> {
    override suspend fun emit(value: Fragment?) {
        if(value == null)
            return

        activity.initFragment(value)
    }
}
