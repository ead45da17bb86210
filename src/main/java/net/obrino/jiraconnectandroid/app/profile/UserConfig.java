/*
 * Supplies details of the signed-in user from the AsyncRestClient singleton and the current
 * account: the profile id, and the property pair that identifies the user.
 */
package net.obrino.jiraconnectandroid.app.profile;

import android.util.Pair;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

public class UserConfig {

    /**
     * Captured when UserConfig is created, so every later read goes to this same client object.
     */
    private AsyncRestClient instance = AsyncRestClient.getInstance();

    @Inject public UserConfig() {}

    public Pair<String, String> getUserIdentifierProperty() {
        User user = MyApplication.getCurrentAccount().getUser();
        // Prefers the account id; without one it falls back to the client's user name with spaces
        // removed, so "team lead" becomes ("userName", "teamlead"). Requires a current account
        // with a user, since neither is null-checked.
        return (user.hasAccountId())
                ? new Pair<>("accountId", user.getAccountIdentifier())
                : new Pair<>("userName", instance.getUserName().replace(" ", ""));
    }

    public int getProfileId() {
        return instance.getProfileId();
    }

}
