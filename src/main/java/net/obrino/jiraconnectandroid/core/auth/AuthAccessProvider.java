/*
 * Supplies the current account's access data as one asynchronous result.
 */
package net.obrino.jiraconnectandroid.core.auth;

import io.reactivex.Single;

@Deprecated
public interface AuthAccessProvider {

    Single<AuthAccess> getCurrentAccount();
}
