/*
 * Turns the active account into an AuthAccess. It first tries the account cached on MyApplication,
 * then falls back to AccountRepository and caches what it finds. The account is then mapped to its
 * account id, server URL and credentials. getAuthentication picks the credential form from the
 * account's auth type: Basic tokens for password and API-key accounts, and cookie-based objects
 * for SSO and cookie sessions.
 */
package net.obrino.jiraconnectandroid.app.auth;

import android.util.Base64;

import io.reactivex.Maybe;
import io.reactivex.Single;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.auth.AuthAccess;
import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;
import net.obrino.jiraconnectandroid.core.auth.Authentication;
import net.obrino.jiraconnectandroid.core.auth.BasicAuthentication;
import net.obrino.jiraconnectandroid.core.auth.CookieAuthentication;
import net.obrino.jiraconnectandroid.core.auth.SsoAuthentication;
import net.obrino.jiraconnectandroid.core.entity.JiraAccountId;
import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;

@Deprecated
public class AppAuthAccessProvider implements AuthAccessProvider {

    private AccountRepository accountRepository;

    @Inject
    public AppAuthAccessProvider(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    @Override
    public Single<AuthAccess> getCurrentAccount() {
        // Maybe.fromCallable completes empty when getCurrentAccount returns null, which starts the
        // repository lookup; a cached account skips the repository. No account there fails the
        // Single with RuntimeException, while a found account is stored through setCurrentAccount
        // so later calls hit the cache.
        return Maybe.<Account>fromCallable(MyApplication::getCurrentAccount).switchIfEmpty(
                accountRepository.getCurrentAccount()
                        .switchIfEmpty(Single.error(new RuntimeException("Getting current account failed, no current account found")))
                        .doOnSuccess(MyApplication::setCurrentAccount))
                .map(account -> new AuthAccess(
                        new JiraAccountId(account.getUser().getAccountId(), account.getUsername()),
                        account.getUrl(),
                        getAuthentication(account)));
    }

    private static Authentication getAuthentication(Account account) {
        switch (account.getAuthType()) {
            case Account.BASIC: {
                // Example: username user and password pass join as user:pass, which encodes to
                // dXNlcjpwYXNz.
                String basicCredentials = account.getUsername() + ":" + account.getPassword();
                // getBytes uses the platform default charset; NO_WRAP keeps the token on one line
                // with no trailing newline.
                final byte[] credentialsEncoded = Base64.encode(basicCredentials.getBytes(), Base64.NO_WRAP);
                return new BasicAuthentication(new String(credentialsEncoded));
            }
            case Account.SSO: {
                return new SsoAuthentication(account.getCookie());
            }
            case Account.COOKIE_BASED: {
                return new CookieAuthentication(account.getCookie());
            }
            // The same Basic scheme as BASIC, except that the email takes the place of the
            // username before the colon.
            case Account.API_KEY: {
                String basicCredentials = account.getEmail() + ":" + account.getPassword();
                final byte[] credentialsEncoded = Base64.encode(basicCredentials.getBytes(), Base64.NO_WRAP);
                return new BasicAuthentication(new String(credentialsEncoded));
            }
            default: {
                // Any other auth type is passed to ObjectUtils.unknownCase, and its result is
                // returned as the authentication.
                return ObjectUtils.unknownCase(account.getAuthType());
            }
        }
    }
}
