/*
 * Divider row with no data that never opens a picker.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

public class SeparatorViewModel extends IViewModel {


    @Override
    public boolean isPickEnabled() {
        return false;
    }
}
