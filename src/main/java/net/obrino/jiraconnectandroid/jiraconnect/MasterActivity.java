/*
 * Base activity for the app's screens. onCreate runs Dagger's AndroidInjection to fill the account
 * repository and both fragment injectors, then takes the title from the manifest label and sets up
 * logging. On resume it reapplies the chosen language and, if MyApplication has no current
 * account, loads the last account from the repository into it. It also hands its fragment
 * injectors to Dagger and offers shared helpers for action bar setup and for one lazily created
 * ProgressDialog, which onDestroy dismisses.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.utils.LoggingSetup;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class MasterActivity extends AppCompatActivity implements HasSupportFragmentInjector, HasFragmentInjector {

    // convenience accessor to the app instance
    private final static MyApplication app = (MyApplication)MyApplication.getContext();

    // ProgressDialog
    protected ProgressDialog progressDialog;

    @Inject
    AccountRepository accountRepository;

    @Inject
    DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector;

    @Inject
    DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;

    public boolean checkInternetConnection(Context context) {
        return CommonUtilities.isConnectingToInternet(context);
    }

    /**
     * Dagger asks the activity for this when a support-library fragment calls its own injection.
     */
    @Override
    public AndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    /**
     * This is the same for framework fragments.
     */
    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return frameworkFragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            // Injection runs before super.onCreate, so the fields are set before any fragments
            // restored there ask to be injected. Dagger throws IllegalArgumentException when no
            // injector is bound for this class. That exception is caught, which leaves the @Inject
            // fields null.
            AndroidInjection.inject(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);

        // The manifest label must be applied after super.onCreate has set up the window.
        resetTitle();

        LoggingSetup.setupLogging();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // set the current language depending on the user's preferences
        app.changeLang(MyApplication.getLang());

        // This runs only while there is no current account and the repository was injected. On
        // success the account is stored in MyApplication; on error nothing changes, so the next
        // resume tries again.
        if (MyApplication.getCurrentAccount() == null) {
            if (accountRepository != null) {
                accountRepository.getLastAccountObservable()
                        .subscribe(MyApplication::setCurrentAccount,
                                e -> {
                                    // errors are ignored
                                });
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The language is reapplied after a configuration change so the user's chosen language
        // stays in effect.
        app.changeLang(MyApplication.getLang());
    }

    /**
     * Helper to set different title text for the activity and the App Title
     */
    private void resetTitle() {
        try {
            int labelRes;
            // labelRes is the label resource from this activity's manifest entry. A value of 0
            // means it has none, and the default title is kept.
            labelRes = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).labelRes;
            if (labelRes != 0) {
                setTitle(labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * A null action bar is ignored. Otherwise this shows the up arrow and the logo and icon, and
     * hides the home display.
     */
    public void initActionBar(ActionBar actionBar) {
        if (actionBar == null) {
            return;
        }

        actionBar.setLogo(R.drawable.push_icon);
        actionBar.setIcon(R.drawable.push_icon);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    /**
     * The base setup always runs first. The title is set only when both the bar and the title are
     * non-null.
     */
    public void initActionBar(ActionBar actionBar, String title) {
        initActionBar(actionBar);

        if (actionBar == null || title == null) {
            return;
        }

        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
    }

    /**
     * The value -1 means there is no percentage to show. For example, a value of 42 gives
     * "<progress string> 42%". The message changes only while the dialog is showing.
     */
    public void setProgressDialogPercentage(int progressStringEnum, int percentageToShow) {

        if (progressDialog != null) {
            if (percentageToShow != -1) {
                if (progressDialog.isShowing()) {
                    String progressMessagePercentage = getString(progressStringEnum) + " " + percentageToShow + "%";

                    progressDialog.setMessage(progressMessagePercentage);
                }
            }
        }
    }

    public void showProgressDialog(Context context) {
        showProgressDialog(context, true);
    }

    /**
     * The dialog is created once per activity and reused. Its message is set only at creation,
     * while cancelable is updated on every call. Exceptions raised while showing are swallowed.
     */
    public void showProgressDialog(Context context, boolean cancelable) {
        // we need to make sure we have a context
        if (context == null) {
            return;
        }

        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(getString(R.string.progress_message));
            }
            progressDialog.setCancelable(cancelable);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception ex) {
            // Ignore
        }
    }

    public void hideProgressDialog() {
        hideProgressDialog(null);
    }

    /**
     * This only dismisses the dialog and keeps the instance for the next showProgressDialog.
     */
    public void hideProgressDialog(Context ctx) {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception ex) {
            // Ignore
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed and dropped before the activity is destroyed, so a later show
        // starts with a new one.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
