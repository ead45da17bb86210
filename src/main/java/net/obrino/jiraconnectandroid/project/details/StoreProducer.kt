/*
 * Returns the activity's ViewModelStore each time it is invoked, as a store-producing function.
 */
package net.obrino.jiraconnectandroid.project.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreProducer(
    private val activity: ComponentActivity
): () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
