/*
 * Holds the routing data that SplashActivity reads from its intent: issue key, profile id and deep
 * link. At start it chooses a cold start or a profile-specific login through LoginInteractor. The
 * interactor reports the outcome through the LoginNavigatable methods, which forward to the
 * attached SplashView only while one is set. setLoginInteractor must run before start.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;

public class SplashViewModel extends ViewModel implements LoginNavigatable {
    private SplashView splashView;
    private LoginInteractor loginInteractor;
    private String issueKey;
    private Integer profileId;
    /**
     * Package-private so SplashActivity can read it directly when building intents.
     */
    String deepLink;

    public String getIssueKey() {
        return issueKey;
    }

    public void setIssueKey(String issueKey) {
        this.issueKey = issueKey;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    /**
     * Without a push, coldStart receives this object as the navigator. With a push, startLogin
     * gets the profile id and one method reference per outcome.
     */
    public void start() {
        if (!isPushNotification()) {
            loginInteractor.coldStart(this);
        } else {
            loginInteractor.startLogin(
                    profileId,
                    this::redirectToMainPage,
                    this::redirectToSingleAccountScreen,
                    this::redirectToAccountList
            );
        }
    }

    public void setLoginInteractor(LoginInteractor loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    @Override
    protected void onCleared() {
        // Drops the interactor when the view model is cleared, so start must not be called
        // afterwards.
        loginInteractor = null;
    }

    public void setSplashView(SplashView splashView) {
        this.splashView = splashView;
    }

    @Override
    public void redirectToSingleAccountScreen(Account accountToUse) {
        // The view may be null after onDestroy, and then the navigation request is dropped.
        if (splashView != null) {
            splashView.startSingleAccountLoginActivity(accountToUse);
        }
    }

    @Override
    public void redirectToAccountList() {
        if (splashView != null) {
            splashView.startAccountListLoginActivity();
        }
    }

    @Override
    public void redirectToMainPage() {
        if (splashView != null) {
            splashView.startMainActivity();
        }
    }

    public boolean isPushNotification() {
        // Key ABC-1 with profile 42 gives true. A null profile, profile -1 or an empty key gives
        // false.
        boolean ret = !TextUtils.isEmpty(issueKey) && profileId != null && profileId != -1;
        LogUtilities.log("isPushNotification =" + ret);
        return ret;
    }

    public boolean hasRoutingIssueKey() {
        // True whenever the key is non-empty, so every push also counts as routing; callers test
        // isPushNotification first to tell the two apart.
        boolean ret = !TextUtils.isEmpty(issueKey);
        LogUtilities.log("hasRoutingIssueKey =" + ret);
        return ret;
    }

    public boolean hasDeepLink() {
        boolean ret = !TextUtils.isEmpty(deepLink);
        LogUtilities.log("hasDeepLink =" + ret);
        return ret;
    }

    public void setDeepLink(String string) {
        this.deepLink = string;
    }
}
