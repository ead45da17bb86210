/*
 * Contract for parsing raw JSON text into an AdfNode tree, or null.
 */
package net.obrino.jiraconnectandroid.core.repository.adf

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode

 interface AdfInteractor {
     fun parseDocument(rawJson: String): AdfNode?
}
