package com.fenbenia.assets

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * A closure used as part of [by viewModels] or [viewModels] to provide the
 * default factory, determined by the given [activity] that creates instances of
 * ViewModels.
 */
class ActivityFactoryThird(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Read on each call, so ViewModels get whatever default factory the activity supplies at that
     * time.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
