/*
 * Declares the calls the profile presenter makes on its screen: showing the user and messages,
 * toggling a menu item, and navigating to email, the launcher, avatar upload or the splash screen.
 */
package net.obrino.jiraconnectandroid.profile.user;

import java.io.File;

public interface ProfileUserContract {
    interface View extends net.obrino.jiraconnectandroid.core.xmlUi.mvp.View {
        void showProfileUser(ProfileUser profileUser);
        void navigateSendLogsEmail(File zipInCache);
        void navigateAppLauncher();
        void showNavigateNotificationMenuItem(boolean cloudProfile);
        void showInfoMessage(String info);
        void showAvatarUploadingNotSupported();
        void showAvatarUploadingScreen();
        void showSplashScreen();
    }
}
