/*
 * Event with no fields, so posting the type itself is the whole signal.
 */
package net.obrino.jiraconnectandroid.jiraconnect.events;

public class UserAvatarImageChangedEvent {
}
