/*
 * Returns extras from the optional producer if one was passed, and falls back to the activity's
 * defaultViewModelCreationExtras otherwise.
 */
package net.obrino.jiraconnectandroid.project.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProducerB(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : (() -> CreationExtras) {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
