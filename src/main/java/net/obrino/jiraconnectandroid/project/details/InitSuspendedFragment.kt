/*
 * Initializes a fragment only if it implements InitializableSuspended. It passes a map with the
 * rapid view ids and the projectKey intent extra; every other fragment is left untouched.
 */
package net.obrino.jiraconnectandroid.project.details

import androidx.fragment.app.Fragment
import kotlinx.coroutines.InternalCoroutinesApi
import net.obrino.jiraconnectandroid.core.xmlUi.components.InitializableSuspended

@InternalCoroutinesApi
internal suspend fun DetailsActivity.initSuspendedFragment(fragment: Fragment) {
    if(fragment is InitializableSuspended<*>) {
        // rapidViewIds is null when no InitializationData has been collected yet, and projectKey
        // is null when the extra is missing.
        fragment.init(
            mapOf<String, Any?>(
                "rapidViewIds" to initializationData?.rapidViewIds,
                "projectKey" to intent.getStringExtra("projectKey")
            )
        )
    }
}
