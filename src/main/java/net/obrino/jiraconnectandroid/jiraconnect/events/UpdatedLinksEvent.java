package net.obrino.jiraconnectandroid.jiraconnect.events;

/**
 * This event notifies that the download of project issue links is done.
 */

public class UpdatedLinksEvent {
    private boolean isSucceed;

    /**
     * False marks a failed link download; the result cannot change after construction.
     */
    public UpdatedLinksEvent(boolean isSucceed) {
        this.isSucceed = isSucceed;
    }

    public boolean isSucceed() {
        return isSucceed;
    }
}
