/*
 * Supplies the Completable run on log out; when it completes, the launcher opens.
 */
package net.obrino.jiraconnectandroid.profile.user;

import io.reactivex.Completable;

public interface ProfileUserLogOut {
    Completable getLogOutStream();
}
