/*
 * Implements JSDInfoProvider with a fixed answer: isJSDEnabled returns true on every call and
 * keeps no state.
 */
package net.obrino.jiraconnectandroid.app.profile;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.profile.preferences.JSDInfoProvider;

public class JSDInfoSource implements JSDInfoProvider {

    @Inject
    public JSDInfoSource() {
    }

    @Override
    public boolean isJSDEnabled() {
        return true;
    }
}
