/*
 * Launch screen that keeps the system splash visible, applies managed app restrictions, copies
 * deep-link and notification extras into SplashViewModel, then lets it decide where the user goes.
 * onCreate binds the view model to the injected LoginInteractor and to this activity as its
 * SplashView, then hands the restrictions bundle to MdmConfigurationInteractor. When that
 * finishes, its callback runs startInitialization on the main thread. On Android O and above
 * without overlay permission, the settings screen is opened first, and the view model starts only
 * in onActivityResult. The view model then calls one of the three start methods, each of which
 * launches the next activity with extras and finishes this one.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

import kotlin.Unit;

import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.repository.mdmConfig.MdmConfigurationInteractor;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.utils.navigation.UrlNavigationInteractor;
import net.obrino.jiraconnectandroid.home.HomeActivity;
import net.obrino.jiraconnectandroid.jiraconnect.CoroutinesAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.ListAccountLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.SingleAccountLoginActivity;

public class SplashActivity extends MasterActivity implements SplashView {
    private SplashViewModel splashViewModel;
    /**
     * Matched in onActivityResult to continue once the user returns from the overlay permission
     * settings screen.
     */
    private static final int PERMMISSION_REQUEST_CODE = 12345;
    private CoroutinesAdapter coroutinesAdapter = new CoroutinesAdapter(this);
    /**
     * These fields are package-visible so SplashActivity_MembersInjector can assign them directly.
     */
    @Inject
    LoginInteractor interactor;
    @Inject
    AccountRepository accountRepository;
    @Inject
    MdmConfigurationInteractor mdmConfigurationInteractor;

    @Inject
    UrlNavigationInteractor urlNavigationInteractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate and setContentView, as the AndroidX splash screen API
        // requires.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The condition always returns true, so the system splash covers this activity for as long
        // as it is shown; it disappears only when navigation starts the next screen and finishes
        // this one.
        splashScreen.setKeepOnScreenCondition(() -> true);

        LogUtilities.log(getClass().getSimpleName() + " started");
        CoreApp.setPackageValue("net.obrino.jiraconnectandroid.jiraconnect");

        // The view model is scoped to this activity and survives configuration changes, so the
        // interactor and view are set again on every onCreate to point at the current objects.
        splashViewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        splashViewModel.setLoginInteractor(interactor);
        splashViewModel.setSplashView(this);

        // Managed configuration values from device policy are read here and applied before any
        // routing happens.
        RestrictionsManager restrictionsManager = (RestrictionsManager) getSystemService(Context.RESTRICTIONS_SERVICE);
        Bundle restrictions = restrictionsManager.getApplicationRestrictions();
        mdmConfigurationInteractor.applyConfiguration(restrictions, () -> {
            // runOnUiThread keeps startInitialization on the main thread whatever thread the
            // callback arrives on; Unit.INSTANCE is returned because the callback is a Kotlin
            // function returning Unit.
            runOnUiThread(this::startInitialization);
            return Unit.INSTANCE;
        });
    }

    private void startInitialization() {
        // A launch with intent data is a deep link: its full URI string is stored, and an issueKey
        // extra is kept with it when present.
        if (getIntent().getData()!= null) {
            LogUtilities.log("splash Activity started data = " + getIntent().getData().toString());
            if (getIntent().hasExtra("issueKey")) {
                splashViewModel.setIssueKey(getIntent().getStringExtra("issueKey"));
            }
            splashViewModel.setDeepLink(getIntent().getData().toString());
        }
        // A notification launch needs both extras. Single quotes are stripped from the profile id,
        // so "'42'" becomes 42. An empty id becomes -1, which isPushNotification treats as not a
        // push.
        if (getIntent().hasExtra("profileId") && getIntent().hasExtra("issueKey")) {
            splashViewModel.setIssueKey(getIntent().getStringExtra("issueKey"));
            String profileID = getIntent().getStringExtra("profileId").replace("'", "");
            LogUtilities.log("splash Activity from notification started\n" + "issueKey=" +
                    getIntent().getStringExtra("issueKey") + " ProfileID= " + profileID);
            splashViewModel.setProfileId(TextUtils.isEmpty(profileID) ? -1 : Integer.parseInt(profileID));
        }

        // Overlay permission is checked only from Android O up; older versions start the view
        // model at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //only for Android Oreo and above
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                Toast.makeText(this, R.string.permission, Toast.LENGTH_LONG).show();
                // The view model is not started here; it waits until onActivityResult for this
                // request code.
                startActivityForResult(intent, PERMMISSION_REQUEST_CODE);
            } else {
                splashViewModel.start();
            }
        } else {
            splashViewModel.start();
        }
    }

    /**
     * Only delegates to the superclass; startup work is driven from onCreate.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the view model starts whether or not overlay permission
        // was granted.
        if (requestCode == PERMMISSION_REQUEST_CODE) {
            splashViewModel.start();
        }
    }

    @Override
    public void startSingleAccountLoginActivity(Account accountToStart) {
        LogUtilities.log("Login Starting SingleAccountLoginActivity");
        Intent indent = new Intent(this, SingleAccountLoginActivity.class);
        if (splashViewModel.isPushNotification()) {
            indent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (splashViewModel.hasRoutingIssueKey() && !splashViewModel.isPushNotification()) {
            indent.putExtra("routingIssueKey", splashViewModel.getIssueKey());
        }
        if (splashViewModel.hasDeepLink()) {
            indent.putExtra("deepLink", splashViewModel.deepLink);
        }
        if (accountToStart != null) {
            indent.putExtra("account_extras", accountToStart);
        }
        startActivity(indent);
        finish();
    }

    @Override
    public void startAccountListLoginActivity() {
        LogUtilities.log("Login Starting ListAccountLoginActivity");
        startActivity(ListAccountLoginActivity.class);
        finish();
    }

    /**
     * Starts the given activity class with routing extras. A push sends the key under "issueKey";
     * otherwise a non-empty key goes under "routingIssueKey". For example, key ABC-1 with profile
     * 42 is sent as issueKey, while ABC-1 with no profile is sent as routingIssueKey.
     */
    private void startActivity(Class c) {
        Intent i = new Intent(this, c);
        if (!TextUtils.isEmpty(splashViewModel.deepLink)) {
            i.putExtra("deepLink", splashViewModel.deepLink);
        }
        if (splashViewModel.isPushNotification()) {
            i.putExtra("issueKey", splashViewModel.getIssueKey());
        } else if (splashViewModel.hasRoutingIssueKey()) {
            i.putExtra("routingIssueKey", splashViewModel.getIssueKey());
        }
        if (splashViewModel.hasDeepLink()) {
            i.putExtra("deepLink", splashViewModel.deepLink);
        }
        startActivity(i);
    }

    @Override
    public void startMainActivity() {
        LogUtilities.log("Login Starting MainActivity");
        startActivity(HomeActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity because the view model outlives it across configuration changes;
        // the redirect methods skip navigation while no view is attached.
        if (splashViewModel != null) {
            splashViewModel.setSplashView(null);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition with no entry animation and the platform
        // slide-out-right animation.
        overridePendingTransition(0, android.R.anim.slide_out_right);
    }
}
