/*
 * A callback with no arguments that sends a back request through the activity's back dispatcher,
 * so registered back handlers get it before the default behaviour.
 */
package com.fenbenia.adfkit.details

internal class OnBackPressedAction(val activity: FormsActivity) : (() -> Unit) {

    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }

}
