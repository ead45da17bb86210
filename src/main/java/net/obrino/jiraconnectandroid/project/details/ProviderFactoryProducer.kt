/*
 * Returns the activity's default ViewModelProvider.Factory on each call, wrapped as a function
 * object.
 */
package net.obrino.jiraconnectandroid.project.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ProviderFactoryProducer(
    private val activity: ComponentActivity
): () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
