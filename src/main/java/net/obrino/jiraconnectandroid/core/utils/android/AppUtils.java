package net.obrino.jiraconnectandroid.core.utils.android;

import android.content.Context;
import android.content.Intent;

import net.obrino.jiraconnectandroid.core.CoreApp;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Starts the app anew from its launcher screen, closing the screens that are open.
     */
    public static void restartApplication() {
        Context context = CoreApp.getContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Intent restart = Intent.makeRestartActivityTask(launch.getComponent());
        context.startActivity(restart);
    }
}
