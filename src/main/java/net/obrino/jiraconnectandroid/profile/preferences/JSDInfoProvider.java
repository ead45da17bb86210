/*
 * Exposes a single boolean query for whether JSD is enabled.
 */
package net.obrino.jiraconnectandroid.profile.preferences;

public interface JSDInfoProvider {
    boolean isJSDEnabled();
}
