/*
 * Builds a WebView in code and loads the link, adding account headers when asked to. The back key
 * walks the page history first, and the up button closes the screen.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;

/**
 * Shows the page of the "url" extra in the app. The request carries the current account's
 * authentication headers unless the "noauth" extra is true.
 */
public class RemoteLinkActivity extends MasterActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        initActionBar(getSupportActionBar(), url);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links on the page load inside this WebView rather than in
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        // Checked after setContentView, so a missing url still closes the screen cleanly.
        if (url == null) {
            finish();
            return;
        }
        Map<String, String> headers = new HashMap<>();
        Account account = MyApplication.getCurrentAccount();
        if (!getIntent().getBooleanExtra("noauth", false) && account != null) {
            // Only the account's headers are sent, minus Content-Type and Accept, so the page
            // request keeps the WebView's own values for those two.
            headers.putAll(account.getHeadersArrayMap());
            headers.remove("Content-Type");
            headers.remove("Accept");
        }
        webView.loadUrl(url, headers);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when the WebView has no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
