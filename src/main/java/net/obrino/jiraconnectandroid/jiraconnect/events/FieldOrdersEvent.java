/*
 * Event object carrying one flag, downloaded, which stays false when the no-argument constructor
 * is used.
 */
package net.obrino.jiraconnectandroid.jiraconnect.events;

public class FieldOrdersEvent {
    private boolean downloaded;

    public FieldOrdersEvent() {
    }

    public FieldOrdersEvent(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloaded() {
        return downloaded;
    }
}
