/*
 * Runs a single-sign-on login in a WebView for the account passed in the launching intent, and
 * returns that account with its session cookie as the activity result. onCreate configures the
 * WebView, clears all cookies and loads the account URL. Each page start or finish whose URL
 * counts as final triggers checkUrlForNeededCookies, which reads the cookies for that URL and,
 * through fetchAtlassianToken, requires the XSRF token cookie before emitting the cookie string.
 * deliverResult then stores the cookie, sets auth type 2 and runs the enterprise licence check
 * before finishing. MobileAgentController keeps a per-server desktop or mobile user-agent choice
 * in shared preferences and applies it to the WebView.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.network.CertificateInteractor;
import net.obrino.jiraconnectandroid.core.network.utils.SslUtil;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.utils.EnterpriseLicenceChecker;

public class SSOLoginActivity extends MasterActivity {

    public static final String URL_COOKIE = "url_cookie";

    /**
     * Intent extra key used both for the incoming account and for the updated account placed in
     * the result intent.
     */
    public static final String ACCOUNT_EXTRAS = "account_extras";

    /*
     * The webview in which the SSO login of the account runs
     */
    protected WebView webview = null;

    /* The account to login to */
    private Account account;

    /**
     * Must receive the account URL before the WebView, because setWebView immediately applies the
     * choice stored under that URL.
     */
    @Inject
    MobileAgentController mobileAgentController;

    @Inject
    CertificateInteractor certificateInteractor;

    /**
     * Collects every subscription started by the page callbacks and the nested token check, so
     * onDestroy can cancel them all together.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Filled lazily on the first client certificate request, together with mCertificates; both
     * stay null if loading fails.
     */
    private PrivateKey mPrivateKey = null;

    private X509Certificate[] mCertificates = null;

    /**
     * Uses only the first alias in the key store, unlocked with the password available after
     * load(url). Any exception is logged and swallowed, leaving the fields unchanged. An empty key
     * store, for example, makes nextElement throw NoSuchElementException.
     */
    private void loadCertificateAndPrivateKey() {
        try {
            // Ensure certificate passwords are initialized
            certificateInteractor.load(account.getUrl());
            KeyStore keyStore = SslUtil.initCertificateKeyStore(account.getUrl());
            String alias = keyStore.aliases().nextElement();
            Key key = keyStore.getKey(alias, certificateInteractor.getPass().toCharArray());
            // If the entry is not a private key, nothing is stored, so the next certificate
            // request tries loading again.
            if (key instanceof PrivateKey) {
                mPrivateKey = (PrivateKey) key;
                Certificate cert = keyStore.getCertificate(alias);
                mCertificates = new X509Certificate[1];
                mCertificates[0] = (X509Certificate) cert;
            }
        } catch (Exception e) {
            LogUtilities.logException("SSO Client certificate error", e);
        }
    }

    /*
     * Sets up the webview for the SSO login of the account passed in the intent
     * and starts loading the server URL.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the WebView exists so every callback can add to it.
        compositeDisposable = new CompositeDisposable();
        // requestFeature must run before any content is set; setContentView only happens later, in
        // startLoading.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        final Intent intent = getIntent();
        // Without the account extra, nothing is set up and webview stays null, which the lifecycle
        // methods check for.
        if (intent.hasExtra(ACCOUNT_EXTRAS)) {
            account = intent.getExtras().getParcelable(ACCOUNT_EXTRAS);

            // Clearing the cookie makes deliverResult accept only the first cookie found during
            // this login; later successes see a non-empty cookie and do nothing.
            account.setCookie("");

            // Configure browser capabilities and zoom to fit the screen
            webview = new WebView(this);

            // Choose desktop or mobile agent depending on user preference
            mobileAgentController.setUserUrl(account.getUrl());
            // Applies the stored user-agent choice for this URL to the new WebView.
            mobileAgentController.setWebView(webview);

            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setDomStorageEnabled(true);
            webview.getSettings().setLoadWithOverviewMode(true);
            webview.getSettings().setUseWideViewPort(false);
            webview.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.white));

            // Targets a layout width of 480 in portrait and 800 otherwise. A 1080-pixel-wide
            // portrait screen gives 1080 / 480 = 2.25, so the initial scale is 225 percent. A
            // 1920-pixel landscape screen gives 2.4, so 240 percent.
            int mDefaultWidth = 800;
            final int orientation = MyApplication.getContext().getResources().getConfiguration().orientation;
            switch (orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    mDefaultWidth = 480;
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    mDefaultWidth = 800;
                    break;
            }
            final float scale = MyApplication.getContext().getResources().getDisplayMetrics().widthPixels / (float) mDefaultWidth;

            webview.setInitialScale(Math.round(100 * scale));

            LogUtilities.d("SSO Login - Build version >=");
            // Removes all stored cookies so the cookie check only sees cookies set during this
            // login; flush writes the removal to storage.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();

            webview.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedClientCertRequest(final WebView view, final ClientCertRequest request) {
                    // Certificate material is loaded only once it is first needed, then reused for
                    // later requests.
                    if (mCertificates == null || mPrivateKey == null) {
                        loadCertificateAndPrivateKey();
                    }
                    request.proceed(mPrivateKey, mCertificates);
                }

                @Override
                public void onPageFinished(final WebView view, final String url) {
                    LogUtilities.d("SSO Login - onPageFinished - URL: %s\nUser-Agent: %s",
                            url, webview.getSettings().getUserAgentString());
                    // Only final URLs are checked. Both onPageStarted and onPageFinished can start
                    // a check for the same URL, and deliverResult's empty-cookie test lets only
                    // the first success act.
                    if (isFinalUrl(url)) {
                        LogUtilities.log("SSO - URL is final\n" + url);
                        // The cookie lookup runs on the computation scheduler, and the result
                        // comes back on the main thread because deliverResult touches views and
                        // finishes the activity.
                        final Disposable disposable = checkUrlForNeededCookies(url)
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(value -> deliverResult(url, value), error -> {
                                    LogUtilities.log(error.getMessage());
                                    // On failure the error is logged and the page stays up, so the
                                    // user can keep going through the login.
                                    super.onPageFinished(view, url);
                                });
                        compositeDisposable.add(disposable);
                    }
                }

                @Override
                public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                    if (isFinalUrl(url)) {
                        final Disposable disposable = checkUrlForNeededCookies(url)
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(value -> deliverResult(url, value), error -> {
                                    LogUtilities.log(error.getMessage());
                                    super.onPageStarted(view, url, favicon);
                                });
                        compositeDisposable.add(disposable);
                    }
                }
            });
            // Loads the account URL, then shows the WebView as the activity's content.
            startLoading(account.getUrl());
        }
    }

    /**
     * Treats a URL as final when it contains the account URL followed by one of five paths. With
     * base B, "B/browse/X-1" and "B/secure/Dashboard" are final, while "B/login" is not.
     */
    private boolean isFinalUrl(final String url) {
        return url.contains(account.getUrl().concat("/secure/")) ||
               url.contains(account.getUrl().concat("/issues/")) ||
               url.contains(account.getUrl().concat("/browse/")) ||
               url.contains(account.getUrl().concat("/jira/")) ||
               url.contains(account.getUrl().concat("/plugins/servlet/mobile"));
    }

    /**
     * Acts only while the account cookie is still empty. It then records the cookie and auth type
     * 2, hides and stops the WebView, and asks the licence checker. If checkEnterpriseLicence
     * returns false, the account is returned at once. Otherwise its callback decides. A valid
     * licence stores the check time under the URL plus "validationDate" in "JiraPrefs" and returns
     * the account. An invalid one shows a toast and returns RESULT_CANCELED without it.
     */
    private void deliverResult(final String url, final String value) {
        final Intent intent = new Intent();
        if (TextUtils.isEmpty(account.getCookie())) {
            LogUtilities.d("SSO Login - Server SSO - Necessary data found: %s", url);
            hideProgressDialog();
            account.setAuthType(2);
            account.setCookie(value);
            intent.putExtra(ACCOUNT_EXTRAS, account);
            webview.setVisibility(View.GONE);
            webview.stopLoading();
            final boolean checkLicense = EnterpriseLicenceChecker
                    .checkEnterpriseLicence(this, account, (isValid, licenceVersion, accountId) -> {
                        if (isValid) {
                            LogUtilities.d("Login - checkEnterprisePlugin success");
                            long checkDate = new Date().getTime();
                            SharedPreferences pref = getSharedPreferences("JiraPrefs", MODE_PRIVATE);
                            pref.edit().putLong(account.getUrl() + "validationDate", checkDate).apply();
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            LogUtilities.d("Login - checkEnterprisePlugin failure");
                            Toast.makeText(SSOLoginActivity.this,
                                    getString(R.string.check_enterprise_failure),
                                    Toast.LENGTH_LONG).show();
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    });

            if (!checkLicense) {
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Emits the full cookie string for the URL only when it is non-empty and its token entry
     * contains the text "lin". Empty cookies fail with "empty cookies", and a missing token entry
     * fails with fetchAtlassianToken's error.
     */
    private Single<String> checkUrlForNeededCookies(final String url) {
        return Single.create(emitter -> {
            final String cookies = CookieManager.getInstance().getCookie(url);
            LogUtilities.d("SSO Login - checkUrlForNeededCookies - URL: %s", url);
            if (!TextUtils.isEmpty(cookies)) {
                final Disposable disposable = fetchAtlassianToken(cookies).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(final String cookieToken) {
                        if (cookieToken.contains("lin")) {
                            LogUtilities.log("SSO Login -> Cookies found");
                            if (!emitter.isDisposed()) { emitter.onSuccess(cookies); }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) {
                        if (!emitter.isDisposed()) { emitter.onError(throwable); }
                    }
                });
                // The inner subscription is tracked too, so it is cancelled with the activity.
                compositeDisposable.add(disposable);
            } else {
                if (!emitter.isDisposed()) { emitter.onError(new Exception("empty cookies")); }
            }
        });
    }

    /**
     * Splits the cookie header on "; " and emits the first entry that names the XSRF token. For
     * example, "a=1; b=2" splits into "a=1" and "b=2"; neither matches, so it fails with
     * "atlassian.xsrf.token not found".
     */
    private Single<String> fetchAtlassianToken(final String cookies) {
        return Single.create(emitter -> {
            final String[] split = cookies.split("; ");
            boolean found = false;
            for (final String s : split) {
                if (s.contains("atlassian.xsrf.token")) {
                    found = true;
                    if (!emitter.isDisposed()) { emitter.onSuccess(s); }
                    break;
                }
            }
            if (!found) {
                if (!emitter.isDisposed()) { emitter.onError(new Exception("atlassian.xsrf.token not found")); }
            }
        });
    }

    /**
     * Starts loading the webview with the URL to the server
     */
    private void startLoading(final String url) {
        LogUtilities.d("SSO Login - loadUrl: %s", url);
        webview.loadUrl(url);
        // Sets the WebView as the content here, after the no-title feature was requested in
        // onCreate.
        setContentView(webview);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        updateUserAgentSwitchMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.sso_login_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    private void updateUserAgentSwitchMenu(final Menu menu) {
        final MenuItem item = menu.findItem(R.id.sso_login_switch_user_agent);
        // The title offers the opposite of the current choice: "switch to desktop" while the
        // mobile agent is stored, "switch to mobile" otherwise.
        item.setTitle(mobileAgentController.isMobileUserAgent() ? R.string.auth_switch_to_desktop : R.string.auth_switch_to_mobile);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.sso_login_switch_user_agent) {
            // Toggling reloads the account URL with the new agent, and invalidateOptionsMenu makes
            // onPrepareOptionsMenu refresh the item title.
            mobileAgentController.toggleUserAgent(account.getUrl());
            invalidateOptionsMenu();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // webview is null when the intent had no account extra, so the pause and resume calls are
        // guarded.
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
        // Subscriptions are cancelled before the WebView is destroyed, so pending results cannot
        // reach a destroyed view.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }

    /**
     * Holds the desktop or mobile user-agent choice per server URL as a boolean in the injected
     * SharedPreferences; desktop (false) is used when nothing is stored. setUserUrl must come
     * before setWebView, and setWebView before toggleUserAgent, since both use these fields.
     */
    public static class MobileAgentController {

        public static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:124.0) Gecko/20100101 Firefox/124.0";
        public static final String MOBILE_USER_AGENT = "Mozilla/5.0 (Android 12; Mobile; LG-M255; rv:100.0) Gecko/100.0 Firefox/100.0";

        private static final String AGENT_PREFS_KEY = "USer_agent";

        private SharedPreferences preferences;

        private String defaultWebViewUserAgent;

        private String userUrl;

        private WebView webView;

        @Inject
        public MobileAgentController(final SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /**
         * Flips the stored choice, applies the matching agent string, then reloads url so the
         * server sees the new agent.
         */
        public void toggleUserAgent(final String url) {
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
         * true or false forces the mobile or desktop agent. null re-applies the stored choice,
         * which setWebView relies on. Either way the resulting flag is written back to
         * preferences.
         */
        private void updateUserAgent(final Boolean isMobileOptional) {
            /* If argument is *true* update agent to mobile one, if *false* to desktop. If null, use the stored choice */
            final boolean isMobile = isMobileOptional != null ? isMobileOptional : isMobileUserAgent();

            if (isMobile) {
                webView.getSettings().setUserAgentString(MOBILE_USER_AGENT);
                preferences.edit().putBoolean(getAgentPrefsKey(), Boolean.TRUE).apply();
            } else {
                webView.getSettings().setUserAgentString(USER_AGENT);
                preferences.edit().putBoolean(getAgentPrefsKey(), Boolean.FALSE).apply();
            }
        }

        /**
         * Builds the key from the server URL: a userUrl of "U" gives "U_USer_agent", and a null
         * userUrl gives "null_USer_agent".
         */
        private String getAgentPrefsKey() {
            return String.format("%s_%s",
                                 userUrl,
                                 AGENT_PREFS_KEY);
        }

        /**
         * Package-private so the activity's menu code can read the current choice; reads false
         * when nothing is stored.
         */
        boolean isMobileUserAgent() {
            return preferences.getBoolean(getAgentPrefsKey(), false);
        }

        public void setWebView(final WebView webView) {
            this.webView = webView;

            updateUserAgent(null);
        }

        public void setUserUrl(final String userUrl) {
            this.userUrl = userUrl;
        }
    }
}
