package com.fenbenia.adfkit.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Falls back to the activity's default extras when there is no producer or it yields null.
internal class FormsCreationExtras(val extrasProducer: (() -> CreationExtras)?, val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Runs on every call, so extras are never cached between invocations.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
