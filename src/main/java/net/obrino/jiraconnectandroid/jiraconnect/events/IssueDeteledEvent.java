package net.obrino.jiraconnectandroid.jiraconnect.events;

/**
 * This event refers to an issue that has been deleted.
 */

public class IssueDeteledEvent {
}
