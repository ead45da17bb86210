/*
 * Base for every issue-detail row. It holds a priority (0 by default) and reports whether the row
 * can open a picker.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

public abstract class IViewModel {
    private int priority = 0;

    public int getPriority() {
        return priority;
    }

    public IViewModel setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public abstract boolean isPickEnabled();
}
