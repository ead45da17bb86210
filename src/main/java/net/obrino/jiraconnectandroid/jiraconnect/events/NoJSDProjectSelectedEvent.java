package net.obrino.jiraconnectandroid.jiraconnect.events;

/**
 * Posted when no Service Desk project is selected.
 */

public class NoJSDProjectSelectedEvent {
}
