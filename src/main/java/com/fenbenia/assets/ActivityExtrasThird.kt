package com.fenbenia.assets

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A closure used as part of [by viewModels] or [viewModels] to provide the
 * CreationExtras, determined by the given [activity].
 * Will use the extras returned by the [extrasProducer] if it is not null, otherwise
 * will use the extras provided by [activity].
 */
class ActivityExtrasThird(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * The producer returns non-null extras, so the activity's default extras are used only when no
     * producer was given.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
