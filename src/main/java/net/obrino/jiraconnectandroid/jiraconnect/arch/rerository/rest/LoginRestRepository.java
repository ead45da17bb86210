/*
 * Declares the server calls used when signing in with an Account: user, session and server-info
 * requests, session creation and deletion, captcha submission and an enterprise check. Every call
 * but checkEnterprise, which emits Booleans, reports only completion or failure.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest;

import io.reactivex.Completable;
import io.reactivex.Observable;

import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.utils.Captcha;

public interface LoginRestRepository {
    Completable getUser(Account account);

    Completable postSession(Account account);

    Completable getSession(Account account);

    Completable submitCaptcha(Account account, Captcha captcha);

    Completable deleteSession();

    Observable<Boolean> checkEnterprise(Account account);

    Completable getServerInfo(Account account);
}
