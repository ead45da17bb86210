/*
 * Section header row with its text and an optional progress value.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

public class HeaderViewModel extends IViewModel {
    private final Integer progress;
    public String headerText;

    public HeaderViewModel(String headerText) {
        this(headerText, null);
    }

    public HeaderViewModel(String headerText, Integer progress) {
        this.headerText = headerText;
        this.progress = progress;
    }

    public boolean isProgressVisible() {
        // Null or negative progress hides the indicator. For example, -1 is hidden, though
        // getProgress still returns -1.
        return progress != null && progress >= 0;
    }

    public Integer getProgress() {
        // A null progress reads as 0.
        return progress == null ? 0 : progress;
    }

    @Override
    public boolean isPickEnabled() {
        return false;
    }
}
