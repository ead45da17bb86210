/*
 * Runs a web sign-in inside a WebView and harvests session cookies into the "JiraPrefs" shared
 * preferences, keyed by the REST client's base URL. onCreate clears cookies and cache, then loads
 * either the server base URL or the Atlassian profile page. It installs a WebViewClient whose
 * page-start and resource-load hooks pass each URL's cookie string to processCookie. processCookie
 * stores recognized token values and finishes the activity once its stop condition holds: the
 * crowd token cookie in normal mode, or both the avatar CSRF and cloud session tokens when the
 * captureAvatarCsrfToken extra is true. The lifecycle overrides forward pause, resume and destroy
 * to the WebView.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponent;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

public class CloudLoginActivity extends MasterActivity {

    private static final String CLOUD_SESSION_TOKEN_CKEY = "cloud.session.token";
    private static final String STUDIO_CROWD_TOKEN_CKEY = "studio.crowd.tokenkey";
    private static final String AVATAR_CSRF_TOKEN_CKEY = "avatar.csrf.token";
    private static final String ID_ATLASSIAN_PROFILE_URL = "https://id.atlassian.com/profile/profile.action?application=jira&mode=cloud#edit-avatar";

    private SharedPreferences sPrefs;
    private String baseURL;
    /**
     * Set once from the intent extra; it switches both the start URL and the finishing rule in
     * processCookie.
     */
    private boolean captureAvatarCsrfToken;

    protected WebView webView = null;

    /**
     * Records which of the avatar and session tokens have been seen with a value during this
     * activity; only consulted in avatar mode.
     */
    private Set<String> capturedCookieKeys = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar mActionBar = getSupportActionBar();
        initActionBar(mActionBar);

        // Finishing here returns before webView is created, which is why the lifecycle overrides
        // check it for null.
        if (!checkInternetConnection(this)) {
            finish();
            return;
        }

        sPrefs = getSharedPreferences("JiraPrefs", 0);

        Intent intent = getIntent();

        captureAvatarCsrfToken = intent.getBooleanExtra("captureAvatarCsrfToken", false);

        AsyncRestClient restClient = AsyncRestClient.getInstance();
        baseURL = restClient.getBaseUrl();

        LinearLayout ll = new LinearLayout(this);
        ll.setLayoutParams(JIRAComponent.defaultLayoutParams);

        webView = new WebView(this);
        webView.setLayoutParams(JIRAComponent.defaultLayoutParams);
        ll.addView(webView);

        setContentView(ll);

        webView.getSettings().setJavaScriptEnabled(true);
        // Wiping the cache and all cookies first means any token read later comes from this
        // sign-in rather than an earlier session.
        webView.clearCache(true);
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();

        webView.setWebViewClient(new WebViewClient() {
            // Both hooks read cookies for every page and resource URL, so the same cookie can be
            // processed many times; storing a value again just overwrites the preference.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                CookieManager cookieManager = CookieManager.getInstance();
                String cookieString = cookieManager.getCookie(url);

                processCookie(cookieString);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                CookieManager cookieManager = CookieManager.getInstance();
                String cookieString = cookieManager.getCookie(url);

                processCookie(cookieString);
                super.onLoadResource(view, url);
            }
        });

        String login_url;
        // Avatar mode starts at the profile page so the avatar CSRF cookie gets set; otherwise the
        // Jira base URL drives the normal login.
        if (captureAvatarCsrfToken) {
            login_url = ID_ATLASSIAN_PROFILE_URL;

        } else {
            login_url = restClient.getBaseUrl();
        }
        webView.loadUrl(login_url);
    }

    /**
     * Null or empty cookie strings are skipped, and items are trimmed because getCookie separates
     * them with "; ". Values are saved with apply, so the write is asynchronous. They are stored
     * under baseURL plus the cookie key, except the crowd token, which uses baseURL plus
     * "studioCrowdToken".
     */
    private void processCookie(String cookieString) {
        if (!TextUtils.isEmpty(cookieString)) {
            String[] cookieItems = cookieString.split(";");

            for (String cookieItem : cookieItems) {
                cookieItem = cookieItem.trim();

                if (captureAvatarCsrfToken) {
                    if (cookieItem.startsWith(AVATAR_CSRF_TOKEN_CKEY)) {
                        String value = valueFromCookieItem(cookieItem);
                        if (value != null) {
                            capturedCookieKeys.add(AVATAR_CSRF_TOKEN_CKEY);
                            sPrefs.edit().putString(baseURL + AVATAR_CSRF_TOKEN_CKEY, value).apply();
                        }
                    }
                    // This check runs before the current item's session-token test. So when the
                    // session token arrives after the avatar token, finishing happens on a
                    // following item or callback.
                    if (capturedCookieKeys.containsAll(Arrays.asList(
                            AVATAR_CSRF_TOKEN_CKEY,
                            CLOUD_SESSION_TOKEN_CKEY
                    ))) {
                        finish();
                        // finish does not halt the WebView, so loading is stopped explicitly, and
                        // break skips the remaining cookie items.
                        webView.stopLoading();
                        break;
                    }
                }

                if (cookieItem.startsWith(CLOUD_SESSION_TOKEN_CKEY)) {
                    String value = valueFromCookieItem(cookieItem);
                    if (value != null) {
                        capturedCookieKeys.add(CLOUD_SESSION_TOKEN_CKEY);
                        sPrefs.edit().putString(baseURL + CLOUD_SESSION_TOKEN_CKEY, value).apply();
                    }
                }

                if (cookieItem.startsWith(STUDIO_CROWD_TOKEN_CKEY)) {
                    String value = valueFromCookieItem(cookieItem);
                    if (value != null) {
                        sPrefs.edit().putString(baseURL + "studioCrowdToken", value).apply();
                    }
                    // In normal mode the crowd token cookie ends sign-in even when its value was
                    // empty; in avatar mode the activity keeps going until the check above passes.
                    if (!captureAvatarCsrfToken) {
                        finish();
                        webView.stopLoading();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the text between the first and second "=", or null when there is none. For example,
     * "cloud.session.token=abc" gives "abc", "cloud.session.token=" splits to one element and
     * gives null, and "k=a=b" gives "a".
     */
    private String valueFromCookieItem(String cookieItem) {
        String[] kv = cookieItem.split("=");
        return kv.length > 1 ? kv[1] : null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.global, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                consumed = true;
                break;
        }
        return consumed;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
