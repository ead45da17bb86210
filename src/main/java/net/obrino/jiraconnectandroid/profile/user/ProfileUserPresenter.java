/*
 * Drives the profile screen. On attach it loads the user, then asks whether the profile is a cloud
 * profile to toggle a menu item. The click handlers pick the newest log file, run log out, react
 * to avatar taps and change the site URL. Subscriptions go through trackUntilCleared and most view
 * calls through runIfAttached, so results that arrive with no view attached are dropped.
 */
package net.obrino.jiraconnectandroid.profile.user;

import android.content.Context;

import java.io.File;
import java.util.Arrays;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.BasePresenter;
import net.obrino.jiraconnectandroid.profile.R;

public class ProfileUserPresenter extends BasePresenter<ProfileUserContract.View> {
    private ProfileUserProvider userProvider;
    private ProfileUserLogOut logOut;
    private ErrorHandler errorHandler;

    @Inject
    public ProfileUserPresenter(ProfileUserProvider userProvider, ProfileUserLogOut logOut, ErrorHandler errorHandler) {
        super();
        this.userProvider = userProvider;
        this.logOut = logOut;
        this.errorHandler = errorHandler;
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // The cloud check starts only after the user has loaded, so the menu item is updated only
        // for a loaded user. A load error goes to errorHandler.onThrowableSilently, and nothing is
        // shown.
        trackUntilCleared(userProvider
                .getProfileUser()
                .subscribe(user -> {
                    runIfAttached(view -> view.showProfileUser(user));
                    trackUntilCleared(userProvider.isCloudProfile()
                            .subscribe(cloudProfile -> runIfAttached(view -> view.showNavigateNotificationMenuItem(cloudProfile))));
                }, e -> errorHandler.onThrowableSilently(e))
        );
    }

    public void clickSendLogFile() {
        Context applicationContext = CoreApp.context.getApplicationContext();
        File externalCacheDir = applicationContext.getExternalCacheDir();
        if (externalCacheDir == null) {
            runIfAttached(view -> view.showInfoMessage(applicationContext.getString(R.string.error_title)));
            return;
        }
        // Only names of exactly eight digits followed by .log match, such as 12345678.log.
        // listFiles returns null when the directory cannot be listed, and that case is handled
        // like finding no files.
        File[] zipInCache = externalCacheDir.listFiles((file, s) -> s.matches("\\d{8}\\.log"));
        if (zipInCache == null || zipInCache.length == 0) {
            runIfAttached(view -> view.showInfoMessage(applicationContext.getString(R.string.no_logs_found)));
            return;
        }

        // Sorting newest first by modification time puts the most recent log at index 0, and only
        // that file is sent.
        Arrays.sort(zipInCache, (file1, file2) -> Long.compare(file2.lastModified(), file1.lastModified()));
        runIfAttached(view -> view.navigateSendLogsEmail(zipInCache[0]));
    }

    public void clickLogOut() {
        // atView() is used directly here, so this must be called while a view is attached.
        atView().showSplashScreen();
        trackUntilCleared(logOut.getLogOutStream()
                .subscribe(
                    () -> runIfAttached(ProfileUserContract.View::navigateAppLauncher),
                    e -> errorHandler.onThrowableSilently(e))
        );
    }

    public void clickAvatar() {
        trackUntilCleared(userProvider.isCloudProfile()
                .subscribe(cloudProfile -> runIfAttached(view -> view.showAvatarUploadingNotSupported())));
    }

    public void onBaseUrlChanged(ProfileUser user, String newBaseUrl) {
        // Nothing changes when there is no user or no stored URL, or when the new URL equals the
        // current one; choosing the site already in use only writes a log line.
        if (user == null || user.getRawUrl() == null || user.getRawUrl().equals(newBaseUrl)) {
            LogUtilities.log("ERROR: unable to change site=%s for user=%s", newBaseUrl, user == null ? "null" : user.toString());
            return;
        }
        // On success the app launcher is opened. A failure is only logged, together with the
        // attempted URL.
        userProvider.updateSiteName(newBaseUrl).subscribe(
                () -> atView().navigateAppLauncher(),
                e -> LogUtilities.log("ERROR saving profile url: %s", newBaseUrl));
    }
}
