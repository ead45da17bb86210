package net.obrino.jiraconnectandroid.jiraconnect.events;

/**
 * This event notifies that the download of statuses is done.
 */
public class StatusesCachedEvent {

    private boolean isSucceed;

    /**
     * Pass false when downloading the statuses failed; the flag is fixed afterwards.
     */
    public StatusesCachedEvent(boolean isSucceed) {
        this.isSucceed = isSucceed;
    }

    public boolean isSucceed() {
        return isSucceed;
    }

}
