package net.obrino.jiraconnectandroid.jiraconnect.events;

/**
 * This event is posted for Service Desk comment properties.
 */

public class SDCommentPropertiesEvent {
}
