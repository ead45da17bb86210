/*
 * Declares a view model that adds nothing to what BaseViewModel provides.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import net.obrino.jiraconnectandroid.core.xmlUi.BaseViewModel

class TestAgileViewModel: BaseViewModel() {

}
