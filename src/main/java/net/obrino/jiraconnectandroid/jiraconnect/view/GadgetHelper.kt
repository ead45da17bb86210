/*
 * Decides whether two gadget lists hold the same gadgets in the same order, judged only by their
 * ids.
 */
package net.obrino.jiraconnectandroid.jiraconnect.view

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.model.Gadget

class GadgetHelper @Inject constructor() {

    /**
     * Gadgets are compared position by position, so [A, B] against [B, A] gives false. Lists with
     * matching ids but other changed fields give true. Any thrown error is logged and reported as
     * not equal.
     */
    fun hasSameItems(one: List<Gadget>, other: List<Gadget>): Boolean {
        return try {
            if (one.size != other.size) return false

            one.forEachIndexed { index, gadget ->
                if (gadget.id != other[index].id) {
                    return false
                }
            }

            true
        } catch (err: Throwable) {
            LogUtilities.logException("Error comparing gadget lists:", err)
            false
        }
    }

}
