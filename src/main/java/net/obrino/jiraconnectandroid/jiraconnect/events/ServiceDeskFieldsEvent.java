package net.obrino.jiraconnectandroid.jiraconnect.events;

/**
 * This event notifies that the data related with Service Desk is loading done.
 */
public class ServiceDeskFieldsEvent {
    private boolean isSucceed;

    /**
     * False reports that loading the Service Desk data failed; there is no default.
     */
    public ServiceDeskFieldsEvent(boolean isSucceed) {
        this.isSucceed = isSucceed;
    }

    public boolean isSucceed() {
        return isSucceed;
    }

}
