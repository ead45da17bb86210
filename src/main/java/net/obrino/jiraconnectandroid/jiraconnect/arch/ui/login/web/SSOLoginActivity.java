/*
 * Runs a web login in a WebView for the account passed in the launching intent and returns the
 * outcome through setResult. onCreate configures the WebView, clears cookies and picks a flow from
 * the account's auth type. The API-token flow loads the home page and finishes once a session
 * cookie appears. The regular flow loads the account URL, waits for a final server page, checks
 * its cookies, then either offers the API-token switch or delivers the cookies after a licence
 * check. Both flows share one result Intent, the injected client's config callback, and a
 * CompositeDisposable cleared in onDestroy.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import javax.inject.Inject;

import kotlin.Unit;

import net.obrino.jiraconnectandroid.core.utils.JSONHelper;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.xmlUi.dialog.ConfirmationDialogFragment;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.utils.EnterpriseLicenceChecker;

@SuppressWarnings("deprecation")
public class SSOLoginActivity extends MasterActivity {

    /**
     * Keys for extras on the launching and result intents: the result carries cookies under
     * AtlassianIdCookies and HomeCookies, the account under ACCOUNT_EXTRAS and a flag under
     * SwitchToApiToken.
     */
    public static final String URL_COOKIE = "url_cookie";
    public static final String AtlassianIdCookies = "AtlassianIdCookies";
    public static final String HomeCookies = "finalCookies";
    public static final String ACCOUNT_EXTRAS = "account_extras";
    public static final String SwitchToApiToken = "switch_to_api_token";

    /**
     * Account read from the launching intent. onCreate blanks its cookie and only deliverResult
     * fills it, and deliverResult treats a non-empty cookie as the sign to ignore repeat
     * deliveries.
     */
    private Account account;

    /**
     * Stops a second confirmation dialog from stacking on the first. It is set after show and
     * cleared by the dialog's dismiss listener.
     */
    private boolean isApiTokenDialogShowing = false;
    /**
     * Holds the cookie-check subscriptions so that onDestroy can cancel any that are still
     * running.
     */
    private CompositeDisposable compositeDisposable;

    @Inject MobileAgentController mobileAgentController;
    @Inject RegularWebLoginClient webLoginClient;
    @Inject ApiTokenLoginViewModel.Factory vmFactory;
    ApiTokenLoginViewModel viewModel;

    /**
     * Stays null when the intent has no ACCOUNT_EXTRAS, so the lifecycle methods check it before
     * use.
     */
    protected WebView webview = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        // requestFeature has to run before any content is set, and setContentView only happens
        // later in startLoading.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Relies on vmFactory already being injected when this line runs.
        viewModel = ViewModelProviders.of(this, vmFactory).get(ApiTokenLoginViewModel.class);

        final Intent intent = getIntent();

        // Without the account extra, nothing is set up or loaded and the activity shows no
        // content.
        if (intent.hasExtra(ACCOUNT_EXTRAS)) {
            account = intent.getExtras().getParcelable(ACCOUNT_EXTRAS);
            // Clearing the cookie lets deliverResult act, since it returns early once the account
            // has a cookie.
            account.setCookie("");
            webview = new WebView(this);
            // The URL must be set before setWebView, because setWebView reads the stored user
            // agent choice under a key built from this URL.
            mobileAgentController.setUserUrl(account.getUrl());
            mobileAgentController.setWebView(webview);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setDomStorageEnabled(true);
            webview.getSettings().setLoadWithOverviewMode(true);
            webview.getSettings().setUseWideViewPort(false);
            webview.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.white));

            int orientation = MyApplication.getContext().getResources().getConfiguration().orientation;
            float defaultWidthSize = orientation == Configuration.ORIENTATION_PORTRAIT ? 480f : 800f;
            float currentWidth = (float) MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
            // Scales the page so that a 480-pixel layout (portrait) or an 800-pixel layout
            // (landscape) fills the screen width. For example, a 1080-pixel-wide portrait screen
            // gives round(1080 / 480 * 100) = 225 percent.
            webview.setInitialScale(Math.round(currentWidth / defaultWidthSize * 100f));

            LogUtilities.d("SSO Login - Build version == %s", Build.VERSION.SDK_INT);

            // Wiping cookies first stops a session cookie left from an earlier login from matching
            // the callbacks' session checks before the user signs in.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();

            // The client is attached here, but its config, including the URL callback, is assigned
            // by the chosen start method before the first page loads.
            webview.setWebViewClient(webLoginClient);
            // Auth type 4 goes straight to the API-token flow, and any other value starts the
            // regular web login.
            if (account.getAuthType() == 4) {
                startLoginWithApiToken();
            } else {
                startRegularWebLogin();
            }
        }
    }

    /**
     * Finishes with RESULT_OK as soon as a page under the home host's /o/ path has a cookie
     * containing cloud.session.token. Identity-host cookies recorded on earlier pages are returned
     * in the same intent.
     */
    private void startLoginWithApiToken() {
        LogUtilities.log("SSO Login - ApiToken. Token creation started");
        // One intent is shared by every call of the callback, so extras gathered on earlier pages
        // are still present when the result is set.
        Intent intent = new Intent();

        webLoginClient.config = new RegularWebLoginClient.WebLoginConfig(
                account.getUrl(),
                null,
                null,
                data -> {
                    // Each identity-host page overwrites the stored identity cookies, so the
                    // result holds the last set seen.
                    if (data.startsWith("https://id.atlassian.com")) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        String cookie = cookieManager.getCookie(data);
                        intent.putExtra(AtlassianIdCookies, cookie);
                    }

                    if (data.startsWith("https://home.atlassian.com/o/")) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        String cookie = cookieManager.getCookie(data);
                        // The account's auth type is left as it is here, unlike the regular flow,
                        // which rewrites it to 4 on the same signal.
                        if (JSONHelper.contains(cookie, "cloud.session.token")) {
                            //final cookies detected
                            intent.putExtra(HomeCookies, cookie);
                            intent.putExtra(ACCOUNT_EXTRAS, account);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    // The callback is a Kotlin function type, so the Java lambda has to return
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                });

        // This flow starts from the home page rather than the account URL.
        startLoading("https://home.atlassian.com");
    }

    /**
     * Default login, just get the necessary tokens and move on.
     * If traditional SSO is being used, Offer the User to create an API Token.
     */
    private void startRegularWebLogin() {
        // One callback handles three kinds of page. Identity pages have their cookies recorded. A
        // home-host page with a session cookie switches the account to auth type 4 and finishes
        // with SwitchToApiToken set. A final server page starts the cookie check.
        Intent intent = new Intent();
        webLoginClient.config = new RegularWebLoginClient.WebLoginConfig(
                account.getUrl(),
                null,
                null,
                data -> {
                    if (data.startsWith("https://id.atlassian.com")) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        String cookie = cookieManager.getCookie(data);
                        intent.putExtra(AtlassianIdCookies, cookie);
                    }

                    // This prefix is wider than the API-token flow's, so any home-host page with a
                    // session cookie counts, including the home page loaded after the user accepts
                    // the switch, since this callback stays in place.
                    if (data.startsWith("https://home.atlassian.com")) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        String cookie = cookieManager.getCookie(data);
                        if (JSONHelper.contains(cookie, "cloud.session.token")) {
                            //final cookies detected
                            intent.putExtra(HomeCookies, cookie);
                            account.setAuthType(4);
                            intent.putExtra(ACCOUNT_EXTRAS, account);
                            intent.putExtra(SwitchToApiToken, true);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    // Each final URL starts its own check. The dialog flag and deliverResult's
                    // cookie guard keep several final pages from stacking dialogs or setting the
                    // result twice.
                    if(isFinalUrl(data)) {
                        compositeDisposable.add(checkUrlForNeededCookies(data)
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        cookie -> {
                                            webview.setVisibility(View.INVISIBLE);
                                            showApiTokenConfirmation(account.getUrl(),
                                                    () -> {
                                                        LogUtilities.log("SSO Login - Move to API_TOKEN creation confirmed");
                                                        startLoading("https://home.atlassian.com");
                                                    },
                                                    () -> {
                                                        LogUtilities.log("SSO Login - DECLINED API_TOKEN switch, proceeding with regular SSO");
                                                        // Declining hands the final URL and its cookies to
                                                        // deliverResult on the regular path.
                                                        deliverResult(intent, data, cookie);
                                                    }
                                            );
                                        },
                                        error -> LogUtilities.log(error.getMessage())));
                    }
                    return Unit.INSTANCE;
                });

        // The regular flow starts from the account's own URL.
        startLoading(account.getUrl());
    }

    /**
     * Skips the dialog when the view model reports the switch was already declined for this URL.
     * Otherwise, declining in the dialog records that through the view model before continuing
     * with SSO.
     */
    private void showApiTokenConfirmation(final String url, final Runnable progressApiTokenCreation, final Runnable switchToSSO) {
        boolean apiTokenChallengeAlreadyDeclined = viewModel.isApiTokenSwitchDeclined(url);
        if(apiTokenChallengeAlreadyDeclined) {
            switchToSSO.run();
        } else {
            showApiTokenConfirmationDialog(
                    progressApiTokenCreation,
                    () -> {
                        viewModel.declineApiTokenSwitch();
                        switchToSSO.run();
                    });
        }
    }

    /**
     * Shows at most one dialog at a time. Confirming runs the creation step and dismisses the
     * dialog, cancelling runs the SSO step, and any dismissal clears the flag so the dialog can be
     * shown again.
     */
    private void showApiTokenConfirmationDialog(Runnable progressApiTokenCreation, Runnable switchToSSO) {
        if(isApiTokenDialogShowing) {
            return;
        }

        ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
        dialog.setMessage("API Tokens enhance session restoration. Would you like to create one?");
        dialog.setTitle("API Token");
        dialog.setConfirmationListener(it -> {
            progressApiTokenCreation.run();
            it.dismiss();
            return null;
        });
        dialog.setCancelListener(it -> {
            switchToSSO.run();
            return null;
        });
        dialog.setDismissListener(it -> {
            isApiTokenDialogShowing = false;
            return null;
        });
        dialog.show(getSupportFragmentManager(), "CertificateDeleteConfirmationDialog");
        isApiTokenDialogShowing = true;
    }

    /**
     * A URL is final when it contains the account URL followed by one of five server paths. For an
     * account URL U, a page at U/browse/KEY-1 matches, while U alone or a page on another host
     * does not. Null never matches.
     */
    private boolean isFinalUrl(String data) {
        return data != null
                && (data.contains(account.getUrl().concat("/secure/")) ||
                data.contains(account.getUrl().concat("/issues/")) ||
                data.contains(account.getUrl().concat("/browse/")) ||
                data.contains(account.getUrl().concat("/jira/")) ||
                data.contains(account.getUrl().concat("/plugins/servlet/mobile")));
    }

    /**
     * Returns at once if the account already has a cookie, so only the first delivery acts.
     * Otherwise it marks the account as auth type 2, stores the cookies, hides and stops the
     * WebView, and runs the enterprise licence check before finishing.
     */
    private void deliverResult(Intent intent, final String finalUrl, final String finalCookies) {
        if (!TextUtils.isEmpty(account.getCookie())) {
            return;
        }

        LogUtilities.d("SSO Login - Server SSO - Necessary data found: %s", finalUrl);

        hideProgressDialog();

        account.setAuthType(2);
        account.setCookie(finalCookies);
        intent.putExtra(ACCOUNT_EXTRAS, account);
        webview.setVisibility(View.GONE);
        webview.stopLoading();

        // Enterprise Licence Check
        if (!EnterpriseLicenceChecker.checkEnterpriseLicence(this, account, (success, authInvalid, loginFailure) -> {
            if (success) {
                LogUtilities.d("Login - checkEnterprisePlugin success");
                // On success, the current time in milliseconds is saved in the named private
                // preferences file, under the account URL followed by validationDate, before the
                // result is set.
                long currentTime = new Date().getTime();
                SharedPreferences prefs = getSharedPreferences(
                        "JiraPrefs", Context.MODE_PRIVATE);
                prefs.edit().putLong(account.getUrl() + "validationDate",
                        currentTime).apply();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                LogUtilities.d("Login - checkEnterprisePlugin failure");
                Toast.makeText(SSOLoginActivity.this, getString(R.string.check_enterprise_failure), Toast.LENGTH_LONG).show();
                // Failure returns RESULT_CANCELED with no data, so the caller gets neither the
                // account nor the cookies.
                setResult(RESULT_CANCELED);
                finish();
            }
        })) {
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * Emits the cookies of the given url once their xsrf token is found.
     *
     * @param url - url to get tokens from
     */
    private Single<String> checkUrlForNeededCookies(final String url) {
        // Reads the URL's cookies when subscribed, and empty cookies fail at once. Otherwise the
        // xsrf lookup decides: its error is passed through, and success is emitted only when the
        // token text contains "lin". A token without it emits nothing.
        return Single.create(emitter -> {
            String finalCookies = CookieManager.getInstance().getCookie(url);

            LogUtilities.d("SSO Login - checkUrlForNeededCookies - URL: %s", url);

            if (!TextUtils.isEmpty(finalCookies)) {
                // The inner subscription goes into the shared CompositeDisposable, so onDestroy
                // cancels it too. It runs on the thread that subscribed to the outer Single.
                compositeDisposable.add(fetchAtlassianToken(finalCookies)
                        .subscribe(
                                token -> {
                                    if (token.contains("lin")) {
                                        LogUtilities.log("SSO Login -> Cookies found");
                                        // Each emit first checks isDisposed, so a result that
                                        // arrives after the subscriber has gone is dropped.
                                        if (!emitter.isDisposed()) {
                                            emitter.onSuccess(finalCookies);
                                        }
                                    }
                                }, throwable -> {
                                    if (!emitter.isDisposed()) {
                                        emitter.onError(throwable);
                                    }
                                }
                        )
                );
            } else {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Exception("empty cookies"));
                }
            }
        });
    }

    private Single<String> fetchAtlassianToken(String finalCookies) {
        return Single.create(emitter -> {
            // Splits the cookie header on "; " and emits the first entry containing
            // atlassian.xsrf.token, with name and value together. For example, "a=1;
            // atlassian.xsrf.token=X; b=2" emits "atlassian.xsrf.token=X". With no such entry it
            // fails with an error.
            String[] cookies = finalCookies.split("; ");
            for (String cookie : cookies) {
                if (cookie.contains("atlassian.xsrf.token")) {
                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(cookie);
                    }
                    return;
                }
            }

            if (!emitter.isDisposed()) {
                emitter.onError(new Exception("atlassian.xsrf.token not found"));
            }
        });
    }

    /**
     * Sets the WebView as the whole content view on every load, so later calls reload into the
     * same view.
     */
    private void startLoading(String url) {
        LogUtilities.d("SSO Login - loadUrl: %s", url);
        webview.loadUrl(url);
        setContentView(webview);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu, which keeps the switch item's title in step with
        // the stored user agent.
        updateUserAgentSwitchMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sso_login_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void updateUserAgentSwitchMenu(Menu menu) {
        // The title names the mode to switch to, so it is the opposite of the current agent.
        menu.findItem(R.id.sso_login_switch_user_agent).setTitle(mobileAgentController.isMobileUserAgent() ? R.string.auth_switch_to_desktop : R.string.auth_switch_to_mobile);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.sso_login_switch_user_agent) {
            // Toggling reloads the account URL with the new agent, and invalidating the menu then
            // relabels the item through onPrepareOptionsMenu.
            mobileAgentController.toggleUserAgent(account.getUrl());
            invalidateOptionsMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webview != null) {
            webview.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webview != null) {
            webview.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing first keeps pending cookie checks from touching the WebView after it is
        // destroyed.
        if(compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }

    /**
     * Applies one of two fixed user agent strings to the WebView and stores the choice in shared
     * preferences, per account URL. setUserUrl must come before setWebView, and setWebView before
     * toggleUserAgent, because each later call uses state that the earlier one sets.
     */
    public static class MobileAgentController {
        public static final String MOBILE_USER_AGENT = "Mozilla/5.0 (Android 12; Mobile; LG-M255; rv:100.0) Gecko/100.0 Firefox/100.0";
        public static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:124.0) Gecko/20100101 Firefox/124.0";
        private String defaultWebViewUserAgent;
        private WebView webView;
        private SharedPreferences preferences;
        private static final String AGENT_PREFS_KEY = "USer_agent";
        private String userUrl;

        @Inject
        public MobileAgentController(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /**
         * Flips the stored choice, applies it, then reloads the given URL so the page is fetched
         * with the new agent.
         */
        public void toggleUserAgent(String url) {
            if (isMobileUserAgent()) {
                switchToDesktop();
            } else {
                switchToMobile();
            }
            webView.loadUrl(url);
        }

        private void switchToDesktop() {
            LogUtilities.log("USER_AGENT Switching user agent to *desktop*");
            updateUserAgent(false);
        }

        private void switchToMobile() {
            LogUtilities.log("USER_AGENT Switching user agent to *mobile*");
            updateUserAgent(true);
        }

        /**
         * A null argument re-applies the stored choice. True or false sets that agent and stores
         * it, so the stored flag follows the agent last applied.
         */
        private void updateUserAgent(Boolean isMobileOptional) {
            boolean isMobile = isMobileOptional == null ? isMobileUserAgent() : isMobileOptional;

            if (isMobile) {
                webView.getSettings().setUserAgentString(MOBILE_USER_AGENT);
                preferences.edit().putBoolean(getAgentPrefsKey(), true).apply();
            } else  {
                webView.getSettings().setUserAgentString(USER_AGENT);
                preferences.edit().putBoolean(getAgentPrefsKey(), false).apply();
            }
        }

        private String getAgentPrefsKey() {
            // Keys are per URL: for userUrl U the key is U_USer_agent, and with no URL set it
            // becomes null_USer_agent.
            return String.format("%s_%s", userUrl, AGENT_PREFS_KEY);
        }

        boolean isMobileUserAgent() {
            // Defaults to false, so an account with no stored choice gets the desktop agent.
            return preferences.getBoolean(getAgentPrefsKey(), false);
        }

        public void setWebView(WebView webView) {
            this.webView = webView;
            // Attaching a WebView applies the stored agent for the current URL right away.
            updateUserAgent(null);
        }

        public void setUserUrl(String userUrl) {
            this.userUrl = userUrl;
        }
    }
}
