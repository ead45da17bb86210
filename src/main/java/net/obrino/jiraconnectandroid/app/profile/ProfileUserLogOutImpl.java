/*
 * Adapts LoginInteractor to the ProfileUserLogOut interface: the requested logout stream is the
 * interactor's startAppLogOut Completable, returned unchanged.
 */
package net.obrino.jiraconnectandroid.app.profile;

import io.reactivex.Completable;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserLogOut;

public class ProfileUserLogOutImpl implements ProfileUserLogOut {

    private LoginInteractor loginInteractor;

    @Inject public ProfileUserLogOutImpl(LoginInteractor loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    @Override
    public Completable getLogOutStream() {
        // The interactor is asked for a Completable on each call; nothing is held here between
        // calls.
        return loginInteractor.startAppLogOut();
    }

}
