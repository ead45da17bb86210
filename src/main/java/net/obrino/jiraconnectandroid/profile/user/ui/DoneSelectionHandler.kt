/*
 * Wraps a selection callback so each chosen list is logged and then passed on unchanged.
 */
package net.obrino.jiraconnectandroid.profile.user.ui

import net.obrino.jiraconnectandroid.core.utils.LogUtilities

internal fun DoneSelectionHandler(
  onDoneSelection: (List<String>) -> Unit
): (List<String>) -> Unit = { selection ->
  LogUtilities.log("items selected $selection")
  onDoneSelection(selection)
}
