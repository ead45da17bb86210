/*
 * Three destinations a login flow can choose from; SplashViewModel implements them and forwards
 * each to its SplashView.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash;

import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;

public interface LoginNavigatable {
    void redirectToSingleAccountScreen(Account accountToStart);
    void redirectToAccountList();
    void redirectToMainPage();
}
