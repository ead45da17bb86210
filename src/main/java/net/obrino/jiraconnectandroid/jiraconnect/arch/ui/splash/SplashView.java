/*
 * Three screens the splash can hand off to; SplashActivity implements each by starting that
 * activity and finishing itself.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash;

import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;

public interface SplashView {
    void startAccountListLoginActivity();
    void startSingleAccountLoginActivity(Account accountToStart);
    void startMainActivity();
}
