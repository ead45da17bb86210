/*
 * Supplies the showPicker action that TestPickerFragment calls on every resume.
 */
package net.obrino.jiraconnectandroid.home.tst

import net.obrino.jiraconnectandroid.core.xmlUi.BaseViewModel

class TestPickerViewModel : BaseViewModel() {

    fun showPicker() {

    }
}
