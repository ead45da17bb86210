/*
 * Shows the transition overlay with the item's columns when an item arrives, and hides it when the
 * item is null.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import android.view.View

import net.obrino.jiraconnectandroid.agile.ui.custom.TransitionOverlayHelper

/**
 * Transition data handler, showing or hiding the transition UI on the screen
 */
internal class TransitionItemHandler(
    private val view: View,
    private val fragment: BaseAgileFragment
) : (TransitionOverlayHelper.TransitionItem?) -> Unit {
    override fun invoke(item: TransitionOverlayHelper.TransitionItem?) {
        // A null item hides the overlay. Without an overlay helper, both branches do nothing
        // because of the safe calls.
        if (item != null && fragment.transitionOverlayHelper != null) {
            fragment.transitionOverlayHelper?.show(item.columns)
        } else {
            fragment.transitionOverlayHelper?.hide()
        }
    }
}
