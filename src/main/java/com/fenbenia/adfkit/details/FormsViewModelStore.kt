/*
 * Returns the activity's ViewModelStore each time it is invoked, deferring the lookup until then.
 */
package com.fenbenia.adfkit.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class FormsViewModelStore(val activity: ComponentActivity) : Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
