/*
 * Supplies the activity's default ViewModelProvider.Factory, read from the activity each time it
 * is invoked.
 */
package com.fenbenia.adfkit.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class FormsDefaultViewModelFactory(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
