package com.fenbenia.assets

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * A closure used as part of [by viewModels] or [viewModels] to provide the
 * ViewModel store, determined by the given [activity] that creates instances of
 * [ViewModels].
 */
class ActivityStoreThird(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    /**
     * Scopes ViewModels to this activity's store, so they outlive configuration changes of the
     * activity.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
